package app.api.model

import api.response.OrderCancelReason2
import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * time and cancelByTimer default to 0 rather than null, so they are never null. Location keys
 * match LocationState's, plus three extra speed-related fields.
 */
class OrderState(
  @JsonFieldName("idhash") var idHash: String? = null,
  @JsonFieldName("status") var status: String? = null,
  @JsonFieldName("time") var time: Long = 0,
  @JsonFieldName("confirmed") var confirmed: Int? = null,
  @JsonFieldName("cancel_reason") var cancelReason: OrderCancelReason2? = null,
  @JsonFieldName("cancel_by_timer") var cancelByTimer: Int = 0,
  @JsonFieldName("location_latitude") var latitude: Double? = null,
  @JsonFieldName("location_longitude") var longitude: Double? = null,
  @JsonFieldName("location_timestamp") var timestamp: Long? = null,
  @JsonFieldName("location_speed") var speed: Float? = null,
  @JsonFieldName("location_has_speed") var hasSpeed: Boolean? = null,
  @JsonFieldName("location_speed_has_accuracy") var speedHasAccuracy: Boolean? = null,
  @JsonFieldName("location_speed_accuracy") var speedAccuracy: Float? = null
)
