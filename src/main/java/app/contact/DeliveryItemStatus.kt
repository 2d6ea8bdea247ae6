/*
 * Lifecycle states of a delivery item. Gson maps JSON strings such as onWay to a constant, and
 * each constant's value repeats that same string.
 */
package app.contact

import com.google.gson.annotations.SerializedName

enum class DeliveryItemStatus(val value: String) {
  @SerializedName("inQueue") IN_QUEUE("inQueue"),
  @SerializedName("onWay") ON_WAY("onWay"),
  @SerializedName("arrived") ARRIVED("arrived"),
  @SerializedName("delivered") DELIVERED("delivered"),
  @SerializedName("canceled") CANCELED("canceled")
}
