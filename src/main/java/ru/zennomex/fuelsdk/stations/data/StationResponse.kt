package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only icon and min_zoom may be null. Products must be present but may be an empty list. Location
 * and each product follow their own adapters' rules.
 */
@JsonClass(generateAdapter = true)
internal data class StationResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "address")
    val address: String,
    @Json(name = "location")
    val location: LocationResponse,
    @Json(name = "brand")
    val brand: String,
    @Json(name = "status")
    val status: String,
    @Json(name = "icon")
    val icon: String?,
    @Json(name = "min_zoom")
    val minZoom: Float?,
    @Json(name = "products")
    val products: List<StationProductResponse>,
)
