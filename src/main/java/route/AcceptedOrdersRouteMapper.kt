/*
 * Builds a navigation Route for an accepted order. It starts at the location tracker's last
 * location and passes through the order's focused addresses.
 */
package route

import app.location3.LocationTracker
import app.map.util.MapUtils
import app.order4.Order
import com.google.android.gms.maps.model.LatLng
import navigation.Route

class AcceptedOrdersRouteMapper(
    private val gpsManager: LocationTracker
) : Function1<Order, Route?> {

    /**
     * Addresses whose coordinates toLatLng rejects are dropped, and if none remain the result is
     * null. The last point becomes the destination and all earlier points become waypoints. For
     * example, [A, B, C] gives waypoints [A, B] and destination C, while a single point gives null
     * waypoints.
     */
    override fun invoke(order: Order): Route? {
        return order.collectAddresses(focused = true)
            .mapNotNull { MapUtils.toLatLng(it.mapGeoPoint.latitude, it.mapGeoPoint.longitude) }
            .takeIf { it.isNotEmpty() }
            ?.let { latLngList ->
                with(gpsManager.lastLocation) { LatLng(latitude, longitude) }
                    .let { currentLatLng ->
                        Route(
                            origin = currentLatLng,
                            waypoints = latLngList
                                .takeIf { it.size > 1 }
                                ?.run { this.subList(0, lastIndex) },
                            destination = latLngList.last()
                        )
                    }
            }
    }
}
