/*
 * Extension functions turn the API's nullable owner and message-type enums into DocumentOwner and
 * DocumentInputType. Null or any unlisted value maps to UNDEFINED, so they can be called straight
 * on nullable fields.
 */
package app.registration.mapper

import registration.extras.DocumentInputType
import registration.extras.DocumentOwner
import ru.zennomex.api.v3.model.RegistrationMessage

fun RegistrationMessage.OwnerEnum?.toOwner() =
        when (this) {
                RegistrationMessage.OwnerEnum.SERVER -> DocumentOwner.SERVER
                RegistrationMessage.OwnerEnum.DRIVER -> DocumentOwner.DRIVER
                else -> DocumentOwner.UNDEFINED
        }

fun RegistrationMessage.MessageTypeEnum?.toMessageType() =
        when (this) {
                RegistrationMessage.MessageTypeEnum.TEXT -> DocumentInputType.TEXT
                RegistrationMessage.MessageTypeEnum.IMAGES -> DocumentInputType.IMAGES
                RegistrationMessage.MessageTypeEnum.TEXT_WITH_EDIT -> DocumentInputType.TEXT_WITH_EDIT
                else -> DocumentInputType.UNDEFINED
        }
