/*
 * Gson-mapped payload recording which order id was viewed and its Long viewed_at time.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

class OrderViewEvent(
  @SerializedName("order_id") val orderId: String,
  @SerializedName("viewed_at") val viewedAt: Long
)
