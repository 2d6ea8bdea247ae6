package api.response

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * All three fields are non-null, so callers never need null checks here.
 */
data class NewPaidWaitTime(
    @field:JsonFieldName("wait_time")
    val waitTimeMinutes: Int = 0,
    @field:JsonFieldName("wait_price")
    val waitPrice: Int = 0,
    @field:JsonFieldName("type")
    val type: String = ""
)
