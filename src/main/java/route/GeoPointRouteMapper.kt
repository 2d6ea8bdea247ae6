/*
 * Builds a direct Route from the tracker's last location to a single GeoPoint.
 */
package route

import app.location3.LocationTracker
import app.map.util.MapUtils
import com.google.android.gms.maps.model.LatLng
import navigation.Route
import ru.zennomex.driver.api.data.GeoPoint

class GeoPointRouteMapper(
        private val gpsManager: LocationTracker
) : Function1<GeoPoint, Route?> {

    /**
     * The result is null when toLatLng rejects the point's coordinates. Otherwise the converted
     * point is used as the destination as is, and no waypoints are set.
     */
    override fun invoke(targetPoint: GeoPoint): Route? {
        return MapUtils.toLatLng(targetPoint.latitude, targetPoint.longitude)
                ?.let { pointLatLng ->
                    with(gpsManager.lastLocation) { LatLng(latitude, longitude) }
                            .let { currentLatLng ->
                                Route(
                                        origin = currentLatLng,
                                        destination = pointLatLng
                                )
                            }
                }
    }
}
