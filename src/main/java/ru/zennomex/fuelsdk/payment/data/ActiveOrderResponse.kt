/*
 * Describes one active order as read from JSON: its id, status, station and dispenser ids, and
 * nested product, volume and price objects, each mapped from a snake_case key.
 */
package ru.zennomex.fuelsdk.payment.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.zennomex.fuelsdk.stations.data.PriceValueResponse
import ru.zennomex.fuelsdk.stations.data.StationProductResponse
import ru.zennomex.fuelsdk.userprofile.data.FuelValueResponse

/**
 * The JSON key "fuel_price" fills the product field, not a price value.
 */
@JsonClass(generateAdapter = true)
data class ActiveOrderResponse(
    @Json(name = "uuid")
    val uuid: String,

    @Json(name = "status")
    val status: String,

    @Json(name = "station_id")
    val stationId: String,

    @Json(name = "dispenser_id")
    val dispenserId: String,

    @Json(name = "fuel_price")
    val product: StationProductResponse,

    @Json(name = "order_volume")
    val orderVolume: FuelValueResponse,

    @Json(name = "order_price")
    val orderPrice: PriceValueResponse,
)
