/*
 * Gson-serialized subscribe action under key "selfEmployedBlocking"; the default parameter object
 * is built with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class SelfEmployedBlockingSubscribeAction(@SerializedName("selfEmployedBlocking") val messageParameters: MessageParameters = MessageParameters(null)) : SubscribeAction
