package app.map.marker

import geo.GeoPoint

/**
 * endPoint is required, and middlePoints defaults to empty when no stops are given.
 */
data class RoutePoints(
    val endPoint: GeoPoint,
    val middlePoints: List<GeoPoint> = emptyList()
)
