/*
 * Describes one JSON object holding a single required long fuel value.
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FuelValueResponse(
    @Json(name = "value") val value: Long
)
