/*
 * Holds one coordinate pair read from JSON; either value may be null.
 */
package app.driver.profile2

import com.google.gson.annotations.SerializedName as b_2

data class NetworkGeoPoint(
    @b_2("latitude")
    val latitude: Double?,
    @b_2("longitude")
    val longitude: Double?,
)
