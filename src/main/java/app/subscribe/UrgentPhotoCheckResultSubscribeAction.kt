/*
 * Data-class subscribe action bound to the JSON key photoCheckResult; messageParameters default to
 * MessageParameters(null) and are compared by value.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class UrgentPhotoCheckResultSubscribeAction(
        @SerializedName("photoCheckResult")
        val messageParameters: MessageParameters = MessageParameters(null)
) : SubscribeAction
