/*
 * A wrapper around the top-level "stations" array, which Moshi decodes with
 * StationsResponseJsonAdapter.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationsResponse(
    @param:Json(name = "stations")
    @JvmField val stations: List<StationResponse>
)
