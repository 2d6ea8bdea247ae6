package app.api.model

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * Internal to this module; both fields are required and immutable.
 */
class OrderViewEvent(
  @JsonFieldName("order_id") val orderId: String,
  @JsonFieldName("viewed_at") val viewedAt: Long
)
