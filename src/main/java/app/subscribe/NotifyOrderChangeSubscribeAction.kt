/*
 * Gson-serialized subscribe action under key "notifyOrderChange"; the default parameter object is
 * built with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class NotifyOrderChangeSubscribeAction(@SerializedName("notifyOrderChange") val notifyOrderChange: MessageParameters = MessageParameters(null)) : SubscribeAction
