package app.contact

import com.google.gson.annotations.SerializedName as JsonFieldName

/**
 * There is no value field here, so the JSON name lives only in each annotation.
 */
enum class DeliveryItemType {
  @JsonFieldName("") UNKNOWN,
  @JsonFieldName("READY_FOOD") READY_FOOD,
  @JsonFieldName("PRODUCTS") PRODUCTS,
  @JsonFieldName("BOX") BOX
}
