package app.subscribe

import app.messages.SubscribeAction
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Holds a single SubscribeAction under the actions key, despite the plural name.
 */
internal class SubscribeActionsHolder(
    @JsonFieldName("actions")
    val actions: SubscribeAction
)
