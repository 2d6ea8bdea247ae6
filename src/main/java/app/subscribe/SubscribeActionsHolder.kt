/*
 * Holds the single SubscribeAction read from the JSON key actions.
 */
package app.subscribe

import app.messages.SubscribeAction
import com.google.gson.annotations.SerializedName

internal class SubscribeActionsHolder(
    @SerializedName("actions")
    val actions: SubscribeAction
)
