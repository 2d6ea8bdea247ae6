/*
 * Maps one paid waiting option from JSON: a duration in minutes, a price and a type string.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class NewPaidWaitTime(
    @field:SerializedName("wait_time")
    val waitTimeMinutes: Int = 0,
    @field:SerializedName("wait_price")
    val waitPrice: Int = 0,
    @field:SerializedName("type")
    val type: String = ""
)
