/*
 * Pairs a list of lane control images with a geo point; nextPoint is optional and defaults to
 * null.
 */
package app.landevel

import ru.alneria.sdk.navigation.LanesControlImage
import ru.alneria.sdk.coordinates.GeoPoint

data class MapLandeVel(
    val lanesControlImages: List<LanesControlImage>,
    val geoPoint: GeoPoint,
    val nextPoint: GeoPoint? = null
)
