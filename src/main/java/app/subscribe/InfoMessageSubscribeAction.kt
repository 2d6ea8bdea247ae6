/*
 * Gson-serialized subscribe action under the short key "info"; the default parameters are built
 * with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class InfoMessageSubscribeAction(@SerializedName("info") val parameters: MessageParameters = MessageParameters(null)) : SubscribeAction
