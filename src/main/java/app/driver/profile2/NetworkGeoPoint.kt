package app.driver.profile2

import mg.b_2

/**
 * Both coordinates are nullable, so a point may lack either value.
 */
data class NetworkGeoPoint(
    @b_2("latitude")
    val latitude: Double?,
    @b_2("longitude")
    val longitude: Double?,
)
