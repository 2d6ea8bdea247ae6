/*
 * Holds a latitude and longitude with an elevation that defaults to zero when omitted.
 */
package ru.alneria.sdk.geometry

import ru.alneria.sdk.coordinates.Latitude
import ru.alneria.sdk.coordinates.Longitude

public data class GeoPointWithElevation(
    val latitude: Latitude,
    val longitude: Longitude,
    val elevation: Elevation = Elevation(value = 0.0f),
) {
    public companion object
}
