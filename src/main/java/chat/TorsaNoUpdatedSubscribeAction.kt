/*
 * SubscribeAction whose payload is mapped under "notifyRegChatUpdated" and defaults to
 * MessageParameters with a null orderId.
 */
package chat

import app.messages.SubscribeAction
import com.google.gson.annotations.SerializedName as b_2

data class TorsaNoUpdatedSubscribeAction(
    @field:b_2("notifyRegChatUpdated") val torsaNoUpdated: MessageParameters = MessageParameters(null),
) : SubscribeAction
