/*
 * Gson-serialized subscribe action under key "driverPreOrderStart"; the default parameter object
 * is built with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class DriverPreOrderStartSubscribeAction(@SerializedName("driverPreOrderStart") val params: MessageParameters = MessageParameters(null)) : SubscribeAction
