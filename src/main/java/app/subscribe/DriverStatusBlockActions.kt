/*
 * Gson-serialized subscribe action under key "driverStatusBlock"; the default parameters are built
 * with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class DriverStatusBlockActions(@SerializedName("driverStatusBlock") val params: MessageParameters = MessageParameters(null)) : SubscribeAction
