/*
 * Carries one required boolean, sent as the JSON key "show_gun_screen".
 */
package ru.zennomex.fuelsdk.userprofile.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ShowGunScreenRequest(
    @Json(name = "show_gun_screen") val showGunScreen: Boolean
)
