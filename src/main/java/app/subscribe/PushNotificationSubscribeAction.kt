/*
 * Subscribe action bound to the JSON key pushNotification, with MessageParameters(null) as its
 * default. Unlike its siblings it is not a data class, so instances compare by identity.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

class PushNotificationSubscribeAction(
    @SerializedName("pushNotification")
    val messageParameters: MessageParameters = MessageParameters(null)
) : SubscribeAction
