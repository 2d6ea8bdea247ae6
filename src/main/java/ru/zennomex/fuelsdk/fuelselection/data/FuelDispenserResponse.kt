/*
 * Moshi model of one fuel dispenser: id, status, number and its products, read from the JSON key
 * "products". No field has a default, so all are required.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.zennomex.fuelsdk.stations.data.StationProductResponse

@JsonClass(generateAdapter = true)
data class FuelDispenserResponse(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String,
    @Json(name = "number") val number: Int,
    @Json(name = "products") val stationProducts: List<StationProductResponse>
)
