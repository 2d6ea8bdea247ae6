package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * This action serializes under urgentPhotoCheck; the annotation, not the class name, fixes the
 * key.
 */
data class SuggestPhotoCheckSubscribeAction(
        @JsonFieldName("urgentPhotoCheck")
        val messageParams: MessageParameters = MessageParameters(null)
) : SubscribeAction
