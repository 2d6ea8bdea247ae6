/*
 * Describes the "create_order" socket message: an action name plus a payload holding the order and
 * the driver. Each nested class is mapped to JSON through @Json names, some of which differ from
 * the Kotlin property names.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.zennomex.fuelsdk.stations.data.LocationResponse
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse

/**
 * action defaults to "create_order" when a decoded message omits it; payload has no default and
 * must be present.
 */
@JsonClass(generateAdapter = true)
data class SocketSendPayment(
    @Json(name = "action")
    val action: String = "create_order",
    @Json(name = "payload")
    val payload: SocketSendPaymentPayload
) {
  @JsonClass(generateAdapter = true)
  data class SocketSendPaymentPayload(
      @Json(name = "order")
      val order: PaymentOrder,
      @Json(name = "driver")
      val driver: PaymentDriver,
  ) {
    /**
     * uuid, dispenserId and stationId are read and written as fuelling_uuid, fuel_dispenser_id and
     * station_id.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentOrder(
        @Json(name = "fuelling_uuid")
        val uuid: String,
        @Json(name = "product")
        val product: Product,
        @Json(name = "fuel_dispenser_id")
        val dispenserId: String,
        @Json(name = "station_id")
        val stationId: String,
        @Json(name = "total_sum")
        val totalSum: PriceValueResponse
    ) {
      @JsonClass(generateAdapter = true)
      data class Product(
          @Json(name = "id")
          val id: String,
          @Json(name = "price")
          val price: PriceValueResponse
      )
    }

    /**
     * location is nullable, so a driver can be built without any position.
     */
    @JsonClass(generateAdapter = true)
    data class PaymentDriver(
        @Json(name = "location")
        val location: LocationResponse?
    )
  }
}
