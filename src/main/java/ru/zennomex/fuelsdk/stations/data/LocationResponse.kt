/*
 * A coordinate pair with required latitude and longitude doubles, mapped to JSON keys of the same
 * name.
 */
package ru.zennomex.fuelsdk.stations.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationResponse(
    @Json(name = "latitude")
    @JvmField val latitude: Double,
    @Json(name = "longitude")
    @JvmField val longitude: Double,
)
