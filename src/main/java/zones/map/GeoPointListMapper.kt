/*
 * Turns network points into geo points, keeping their order and skipping, with a log line, every
 * point whose latitude or longitude is null; empty or all-invalid input yields an empty list.
 */
package zones.map

import app.driver.profile2.NetworkGeoPoint
import logging.Logger
import ru.zennomex.driver.api.data.GeoPoint

class GeoPointListMapper : (List<NetworkGeoPoint>) -> List<GeoPoint> {

    override fun invoke(networkGeoPoints: List<NetworkGeoPoint>): List<GeoPoint> = mutableListOf<GeoPoint>().apply {
        for (networkMapGeoPoint in networkGeoPoints) {
            val lat = networkMapGeoPoint.latitude
            val lng = networkMapGeoPoint.longitude
            // When latitude is set but longitude is null, the inner let yields null, so the elvis
            // still logs. add returns true, so a valid point is never logged.
            lat?.let { _ ->
                lng?.let { _ ->
                    add(GeoPoint(lat, lng))
                }
            } ?: Logger.appLogger.log("invalid networkMapGeoPoint : $networkMapGeoPoint")
        }
    }
}
