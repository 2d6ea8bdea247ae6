/*
 * Models a station parsed from JSON: string id, name, address, brand and status, a nested
 * LocationResponse, and a list of StationProductResponse entries. icon and minZoom are the only
 * nullable fields. JsonClass asks Moshi to generate the adapter.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StationResponse(
    @Json(name = "id")
    @JvmField val id: String,
    @Json(name = "name")
    @JvmField val name: String,
    @Json(name = "address")
    @JvmField val address: String,
    @Json(name = "location")
    @JvmField val location: LocationResponse,
    @Json(name = "brand")
    @JvmField val brand: String,
    @Json(name = "status")
    @JvmField val status: String,
    @Json(name = "icon")
    @JvmField val icon: String?,
    @Json(name = "min_zoom")
    @JvmField val minZoom: Float?,
    @Json(name = "products")
    @JvmField val products: List<StationProductResponse>,
)
