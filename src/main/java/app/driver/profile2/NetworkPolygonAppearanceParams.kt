/*
 * Day and night color strings, used for both a zone's fill and its stroke.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

data class NetworkPolygonAppearanceParams(
    @b_2("color_day")
    val colorDay: String?,
    @b_2("color_night")
    val colorNight: String?,
)
