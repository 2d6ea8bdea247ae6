/*
 * Holds three feature flags, parsed by a generated Moshi adapter. By default fuel stations are
 * enabled and the other two are disabled.
 */
package ru.zennomex.fuelsdk.settings.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettingsFeatures(
    @Json(name = "fuelStations")
    val fuelStations: Boolean = true,
    @Json(name = "washStations")
    val washStations: Boolean = false,
    @Json(name = "washerFluidStations")
    val washerFluidStations: Boolean = false,
)
