/*
 * Holds the order status payload that Gson maps from JSON using the exact keys named in each
 * SerializedName annotation.
 */
package api.response

import com.google.gson.annotations.SerializedName
import ru.zennomex.driver.api.v1.model.response.OrderStatus2

/**
 * The wait fields stay null when their keys are absent, while cameout falls back to 0 and both
 * flags fall back to false.
 */
data class GetOrderStatusResponse(
    @field:SerializedName("status")
    val status: OrderStatus2? = null,
    @field:SerializedName("wait_time_sec")
    val waitTimeSec: Int? = null,
    @field:SerializedName("wait_time_driver")
    val waitTimeDriver: Int? = null,
    @field:SerializedName("wait_price")
    val waitPrice: Int? = null,
    @field:SerializedName("cameout")
    val cameout: Int = 0,
    @field:SerializedName("is_follow_me")
    val isFollowMe: Boolean = false,
    @field:SerializedName("is_geo_streaming_enabled")
    val isGeoStreamingEnabled: Boolean = false
)
