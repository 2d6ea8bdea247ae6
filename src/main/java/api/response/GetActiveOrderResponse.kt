/*
 * Wraps an active-order reply; missing keys leave order null, count zero and the flag false.
 */
package api.response

import com.google.gson.annotations.SerializedName

data class GetActiveOrderResponse(
    @field:SerializedName("order") val order: OrderInfo? = null,
    @field:SerializedName("count") val count: Int = 0,
    @field:SerializedName("is_on_order") val isOnOrder: Boolean = false,
)
