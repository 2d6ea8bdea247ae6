/*
 * Subscribe action for one order that emits "cameOut" and "trackingClient" keys, both parameter
 * objects built from the same order id.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

/**
 * The transient order id is left out of Gson output but still decides data-class equality.
 */
data class OrderSubscribeActions(@Transient private val orderId: String) : SubscribeAction {
    @SerializedName("cameOut")
    val cameOut: MessageParameters = MessageParameters(orderId)

    @SerializedName("trackingClient")
    val trackingClient: MessageParameters = MessageParameters(orderId)
}
