/*
 * Data-class subscribe action bound to the JSON key urgentPhotoCheck; messageParams default to
 * MessageParameters(null) and are compared by value.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class SuggestPhotoCheckSubscribeAction(
        @SerializedName("urgentPhotoCheck")
        val messageParams: MessageParameters = MessageParameters(null)
) : SubscribeAction
