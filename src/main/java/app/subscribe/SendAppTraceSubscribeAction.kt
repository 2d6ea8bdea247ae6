/*
 * Plain class with no constructor arguments, so instances compare by identity; it emits key
 * "sendAppTrace" with null-argument parameters.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

class SendAppTraceSubscribeAction : SubscribeAction {
    @SerializedName("sendAppTrace")
    val sendAppTrace: MessageParameters = MessageParameters(null)
}
