/*
 * Describes a route by its end point and intermediate points, empty by default.
 */
package app.map.marker

import ru.zennomex.driver.api.data.GeoPoint

data class RoutePoints(
    val endPoint: GeoPoint,
    val middlePoints: List<GeoPoint> = emptyList()
)
