/*
 * Data-class subscribe action bound to the JSON key triggerStoryShow; parameters default to
 * MessageParameters(null) and are compared by value.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class ShowStorySubscribeAction(
    @SerializedName("triggerStoryShow")
    val parameters: MessageParameters = MessageParameters(null)
) : SubscribeAction
