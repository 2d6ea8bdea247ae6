/*
 * Kinds of delivery item that Gson maps from their JSON names; parceling stores the constant name.
 */
package app.contact

import com.google.gson.annotations.SerializedName

enum class DeliveryItemType {
  @SerializedName("") UNKNOWN,
  @SerializedName("READY_FOOD") READY_FOOD,
  @SerializedName("PRODUCTS") PRODUCTS,
  @SerializedName("BOX") BOX
}
