/*
 * Moshi model of a dispenser listing: id, status, location, and the dispensers read from
 * "fuel_dispensers", each parsed as FuelDispenserResponse. Every field is required.
 */
package ru.zennomex.fuelsdk.fuelselection.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.zennomex.fuelsdk.stations.data.LocationResponse

@JsonClass(generateAdapter = true)
data class FuelDispensersResponse(
    @Json(name = "id") val id: String,
    @Json(name = "status") val status: String,
    @Json(name = "location") val location: LocationResponse,
    @Json(name = "fuel_dispensers") val dispensersResponse: List<FuelDispenserResponse>
)
