/*
 * Gson-serialized subscribe action under key "notifyBalanceChanged"; the default parameter object
 * is built with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class NotifyBalanceChangedSubscribeAction(@SerializedName("notifyBalanceChanged") val notifyBalanceChanged: MessageParameters = MessageParameters(null)) : SubscribeAction
