/*
 * Subscribe action that sends two Gson keys at once, "offerOrder" and "cancelOfferOrder"; each
 * defaults to parameters built with a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class OrderOfferSubscribeActions(
    @SerializedName("offerOrder") val offerOrder: MessageParameters = MessageParameters(null),
    @SerializedName("cancelOfferOrder") val cancelOfferOrder: MessageParameters = MessageParameters(null)
) : SubscribeAction
