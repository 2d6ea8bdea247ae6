/*
 * Gson-serialized subscribe action under key "currentOffer"; the default parameters are built with
 * a null argument.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class CurrentOfferSubscribeAction(@SerializedName("currentOffer") val orderOffer: MessageParameters = MessageParameters(null)) : SubscribeAction
