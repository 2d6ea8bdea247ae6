// Stand-in for the map SDK's native coordinate helpers (not served): plain latitude/longitude
// range checks on the wrapper's GeoPoint and GeoRect, and great-circle bearing, distance and move
// on a spherical Earth.
package ru.alneria.sdk.coordinates

import kotlin.math.asin
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

object CoordinatesGlobal {
    fun `$isValid`(point: GeoPoint): Boolean =
        point.latitude.value in -90.0..90.0 && point.longitude.value in -180.0..180.0

    fun `$isValid`(rect: GeoRect): Boolean = `$isValid`(rect.southWestPoint) && `$isValid`(rect.northEastPoint) &&
        rect.southWestPoint.latitude.value <= rect.northEastPoint.latitude.value

    fun `$isDegenerate`(rect: GeoRect): Boolean =
        rect.southWestPoint.latitude == rect.northEastPoint.latitude || rect.southWestPoint.longitude == rect.northEastPoint.longitude

    fun `$contains`(rect: GeoRect, point: GeoPoint): Boolean =
        point.latitude.value in rect.southWestPoint.latitude.value..rect.northEastPoint.latitude.value &&
            point.longitude.value in rect.southWestPoint.longitude.value..rect.northEastPoint.longitude.value

    fun `$contains`(rect: GeoRect, rect2: GeoRect): Boolean =
        `$contains`(rect, rect2.southWestPoint) && `$contains`(rect, rect2.northEastPoint)

    fun `$intersects`(rect: GeoRect, rect2: GeoRect): Boolean =
        rect.southWestPoint.latitude.value <= rect2.northEastPoint.latitude.value &&
            rect2.southWestPoint.latitude.value <= rect.northEastPoint.latitude.value &&
            rect.southWestPoint.longitude.value <= rect2.northEastPoint.longitude.value &&
            rect2.southWestPoint.longitude.value <= rect.northEastPoint.longitude.value

    fun `$expand`(rect: GeoRect, point: GeoPoint): GeoRect = `$expand`(rect, GeoRect(point, point))

    fun `$expand`(rect: GeoRect, rect2: GeoRect): GeoRect = GeoRect(
        GeoPoint(Latitude(minOf(rect.southWestPoint.latitude.value, rect2.southWestPoint.latitude.value)),
            Longitude(minOf(rect.southWestPoint.longitude.value, rect2.southWestPoint.longitude.value))),
        GeoPoint(Latitude(maxOf(rect.northEastPoint.latitude.value, rect2.northEastPoint.latitude.value)),
            Longitude(maxOf(rect.northEastPoint.longitude.value, rect2.northEastPoint.longitude.value))),
    )

    private const val EARTH_RADIUS = 6_371_000.0

    private fun GeoPoint.lat() = Math.toRadians(latitude.value)
    private fun GeoPoint.lon() = Math.toRadians(longitude.value)

    fun `$calculateBearing`(from: GeoPoint, to: GeoPoint): Bearing {
        val dLon = to.lon() - from.lon()
        val y = sin(dLon) * cos(to.lat())
        val x = cos(from.lat()) * sin(to.lat()) - sin(from.lat()) * cos(to.lat()) * cos(dLon)
        return Bearing((Math.toDegrees(atan2(y, x)) + 360.0) % 360.0)
    }

    fun `$calculateDistance`(from: GeoPoint, to: GeoPoint): Double {
        val h = sin((to.lat() - from.lat()) / 2).let { it * it } +
            cos(from.lat()) * cos(to.lat()) * sin((to.lon() - from.lon()) / 2).let { it * it }
        return 2 * EARTH_RADIUS * asin(sqrt(h))
    }

    fun `$move`(from: GeoPoint, bearing: Bearing, meters: Float): GeoPoint {
        val d = meters / EARTH_RADIUS
        val b = Math.toRadians(bearing.value)
        val lat = asin(sin(from.lat()) * cos(d) + cos(from.lat()) * sin(d) * cos(b))
        val lon = from.lon() + atan2(sin(b) * sin(d) * cos(from.lat()), cos(d) - sin(from.lat()) * sin(lat))
        return GeoPoint(Latitude(Math.toDegrees(lat)), Longitude((Math.toDegrees(lon) + 540.0) % 360.0 - 180.0))
    }
}
