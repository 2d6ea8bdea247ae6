package api.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * By default there is no order, the count is 0 and isOnOrder is false.
 */
data class GetActiveOrderResponse(
    @field:JsonFieldName("order") val order: OrderInfo? = null,
    @field:JsonFieldName("count") val count: Int = 0,
    @field:JsonFieldName("is_on_order") val isOnOrder: Boolean = false,
)
