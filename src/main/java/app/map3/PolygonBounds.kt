/*
 * Computes the axis-aligned latitude and longitude box around a polygon's points.
 */
package app.map3

import com.google.android.gms.maps.model.LatLng
import polygons.Demand
import kotlin.math.max
import kotlin.math.min

internal class PolygonBounds(polygon: Demand) {
    val southWest: LatLng
    val northEast: LatLng

    init {
        val points = polygon.points

        var latitudeMax = -Double.MAX_VALUE
        var latitudeMin = Double.MAX_VALUE
        var longitudeMax = -Double.MAX_VALUE
        var longitudeMin = Double.MAX_VALUE

        // Example: points (1, 2) and (3, -1) give southWest (1, -1) and northEast (3, 2). With no
        // points, the starting extremes are never replaced.
        for (point in points) {
            val latitude = point.latitude
            val longitude = point.longitude

            latitudeMax = max(latitude, latitudeMax)
            latitudeMin = min(latitude, latitudeMin)
            longitudeMax = max(longitude, longitudeMax)
            longitudeMin = min(longitude, longitudeMin)
        }

        val northWest = LatLng(latitudeMax, longitudeMin)
        northEast = LatLng(latitudeMax, longitudeMax)
        southWest = LatLng(latitudeMin, longitudeMin)
        val southEast = LatLng(latitudeMin, longitudeMax)
    }
}
