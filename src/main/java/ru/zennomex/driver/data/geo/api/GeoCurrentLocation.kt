/*
 * Gson model of one reverse-geocoded place; the JSON keys title, locality and subtitle fill
 * address, city and landmark.
 */
package ru.zennomex.driver.data.geo.api

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.core.utils.DontObfurscate

@DontObfurscate
data class GeoCurrentLocation(
        @b_2("title")
        val address: String,
        @b_2("locality")
        val city: String,
        @b_2("subtitle")
        val landmark: String
)
