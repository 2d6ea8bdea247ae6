/*
 * Gson-serialized subscribe action under key "needShowStories"; the default parameters are built
 * with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class NeedShowStoriesSubscribeAction(@SerializedName("needShowStories") val parameters: MessageParameters = MessageParameters(null)) : SubscribeAction
