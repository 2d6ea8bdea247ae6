/*
 * Holds a product entry with a string id, display name and fuel gun name, plus two
 * PriceValueResponse amounts for the client price and the station price; none of the fields has a
 * default.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationProductResponse(
    @Json(name = "id")
    @JvmField val id: String,
    @Json(name = "display_name")
    @JvmField val displayName: String,
    @Json(name = "fuel_gun_name")
    @JvmField val fuelGunGame: String,
    @Json(name = "client_price")
    @JvmField val clientPrice: PriceValueResponse,
    @Json(name = "station_price")
    @JvmField val stationPrice: PriceValueResponse,
)
