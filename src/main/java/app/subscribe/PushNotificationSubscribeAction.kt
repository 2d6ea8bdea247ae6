package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Unlike its siblings this is not a data class, so equality is by reference.
 */
class PushNotificationSubscribeAction(
    @JsonFieldName("pushNotification")
    val messageParameters: MessageParameters = MessageParameters(null)
) : SubscribeAction
