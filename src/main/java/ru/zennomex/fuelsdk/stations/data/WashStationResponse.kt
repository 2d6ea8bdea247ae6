/*
 * Wash station model with five required fields and an optional minZoom. minZoom is read from
 * "min_zoom", and WashStationResponseJsonAdapter decodes the whole object.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WashStationResponse(
    @param:Json(name = "id")
    val id: String,
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "address")
    val address: String,
    @param:Json(name = "status")
    val status: String,
    @param:Json(name = "location")
    val location: LocationResponse,
    @param:Json(name = "min_zoom")
    val minZoom: Float?
)
