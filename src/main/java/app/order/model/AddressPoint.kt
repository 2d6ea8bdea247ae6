/*
 * Gson-mapped address point holding an optional order id, the address text and its latitude and
 * longitude.
 */
package app.order.model

import com.google.gson.annotations.SerializedName as b_2

class AddressPoint(
    @b_2("orderId") val orderId: String?,
    @b_2("address") val address: String,
    @b_2("latitude") val latitude: Double,
    @b_2("longitude") val longitude: Double,
)
