/*
 * Builds a RegistrationDocument from an API message like RegistrationMessageMapper, except it
 * never fills details and always sets editable to false.
 */
package app.registration.mapper

import mapping.BaseMapper
import registration.extras.RegistrationDocument
import ru.zennomex.api.v3.model.RegistrationMessage

class SimpleRegistrationMessageMapper(
    private val imageMapper: RegistrationImageMapper
) : BaseMapper<RegistrationMessage, RegistrationDocument> {

    /**
     * The extra document is ignored here, and a null image list stays null.
     */
    override fun map(
        from: RegistrationMessage,
        extra: RegistrationDocument?
    ) = RegistrationDocument(
        id = from.publicId,
        sequenceNumber = from.position,
        type = from.messageType.toMessageType(),
        owner = from.owner.toOwner(),
        confirmed = from.isLoading,
        comment = from.text,
        images = from.images?.run { imageMapper.mapList(this) },
        details = null,
        editable = false,
        note = from.alternativeText
    )
}
