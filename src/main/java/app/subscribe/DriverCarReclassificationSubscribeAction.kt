/*
 * Gson-serialized subscribe action under key "driverCarReclassification"; the default parameter
 * object is built with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class DriverCarReclassificationSubscribeAction(@SerializedName("driverCarReclassification") val parameters: MessageParameters = MessageParameters(null)) : SubscribeAction
