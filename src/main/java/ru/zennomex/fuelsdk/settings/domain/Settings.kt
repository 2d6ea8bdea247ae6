/*
 * Holds client settings with a default for every value: all three feature flags, a 60-second
 * update interval, a 30-second API timeout, 100000 default radii and 200000 maximum radii. Moshi
 * generates an adapter that uses these defaults for missing keys.
 */
package ru.zennomex.fuelsdk.settings.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings(
    @Json(name = "features")
    val features: SettingsFeatures = SettingsFeatures(),
    @Json(name = "settingsUpdateIntervalSeconds")
    val settingsUpdateIntervalSeconds: Long = 60L,
    @Json(name = "apiTimeoutSeconds")
    val apiTimeoutSeconds: Long = 30L,
    @Json(name = "gasStationsDefaultRadiusMeters")
    val gasStationsDefaultRadiusMeters: Long = 100_000,
    @Json(name = "washStationsDefaultRadiusMeters")
    val washStationsDefaultRadiusMeters: Long = 100_000,
    @Json(name = "gasStationsMaxRadiusMeters")
    val gasStationsMaxRadiusMeters: Long = 200_000,
    @Json(name = "washStationsMaxRadiusMeters")
    val washStationsMaxRadiusMeters: Long = 200_000,
)
