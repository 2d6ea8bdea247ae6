/*
 * Holds the top-level settings payload, whose "sdk" object defaults to a default-constructed
 * Settings.
 */
package ru.zennomex.fuelsdk.settings.domain

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SettingsResponse(
    @Json(name = "sdk")
    @JvmField val sdk: Settings = Settings(),
)
