/*
 * Subscribe action under key "notifyOrderChangeV2", distinct from "notifyOrderChange" despite
 * sharing the property name; the default parameters take a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class NotifyOrderChangeV2SubscribeAction(@SerializedName("notifyOrderChangeV2") val notifyOrderChange: MessageParameters = MessageParameters(null)) : SubscribeAction
