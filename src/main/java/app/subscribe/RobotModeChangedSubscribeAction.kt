/*
 * Gson-serialized subscribe action under key "robotModeChanged"; the default parameters are built
 * with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class RobotModeChangedSubscribeAction(@SerializedName("robotModeChanged") val parameters: MessageParameters = MessageParameters(null)) : SubscribeAction
