/*
 * Gson-mapped snapshot of an order's state for an idhash. It carries a status string, an optional
 * confirmation flag, an optional cancel reason and a cancel-by-timer flag, followed by location
 * fields: position, timestamp, speed, and whether speed and its accuracy are present. The fields
 * time and cancelByTimer are non-null and default to 0, so an instance that never sets them still
 * carries 0.
 */
package app.api.model

import api.response.OrderCancelReason2
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also gives the JVM a no-arg constructor, and callers
 * can fill fields one by one after creating an instance.
 */
class OrderState(
  @SerializedName("idhash") var idHash: String? = null,
  @SerializedName("status") var status: String? = null,
  @SerializedName("time") var time: Long = 0,
  @SerializedName("confirmed") var confirmed: Int? = null,
  @SerializedName("cancel_reason") var cancelReason: OrderCancelReason2? = null,
  @SerializedName("cancel_by_timer") var cancelByTimer: Int = 0,
  @SerializedName("location_latitude") var latitude: Double? = null,
  @SerializedName("location_longitude") var longitude: Double? = null,
  @SerializedName("location_timestamp") var timestamp: Long? = null,
  @SerializedName("location_speed") var speed: Float? = null,
  @SerializedName("location_has_speed") var hasSpeed: Boolean? = null,
  @SerializedName("location_speed_has_accuracy") var speedHasAccuracy: Boolean? = null,
  @SerializedName("location_speed_accuracy") var speedAccuracy: Float? = null
)
