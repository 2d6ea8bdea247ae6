/*
 * Gson wrapper whose "current" key holds the GeoCurrentLocation returned by reverseGeocode.
 */
package ru.zennomex.driver.data.geo.api

import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.core.utils.DontObfurscate

@DontObfurscate
data class ReverseGeocodeResponse(
        @b_2("current")
        val geoCurrentLocation: GeoCurrentLocation
)
