/*
 * Data-class subscribe action bound to the JSON key notifyNotLicenseSupply; params default to
 * MessageParameters(null) and are compared by value.
 */
package app.subscribe

import app.messages.SubscribeAction
import chat.MessageParameters
import com.google.gson.annotations.SerializedName

data class SuggestNotLicenseSupplySubscribeAction(
    @SerializedName("notifyNotLicenseSupply")
    val params: MessageParameters = MessageParameters(null)
) : SubscribeAction
