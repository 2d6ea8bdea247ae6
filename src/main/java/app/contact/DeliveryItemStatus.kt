package app.contact

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * value repeats the JSON name, while parcels carry the constant name instead.
 */
enum class DeliveryItemStatus(val value: String) {
  @JsonFieldName("inQueue") IN_QUEUE("inQueue"),
  @JsonFieldName("onWay") ON_WAY("onWay"),
  @JsonFieldName("arrived") ARRIVED("arrived"),
  @JsonFieldName("delivered") DELIVERED("delivered"),
  @JsonFieldName("canceled") CANCELED("canceled")
}
