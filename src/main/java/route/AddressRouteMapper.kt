/*
 * Builds a direct Route from the location tracker's last location to one address, with no
 * waypoints.
 */
package route

import app.location3.LocationTracker
import app.map.util.MapUtils
import app.order4.Address
import com.google.android.gms.maps.model.LatLng
import navigation.Route

class AddressRouteMapper(
        private val gpsManager: LocationTracker
) : Function1<Address, Route?> {

    /**
     * The result is null when toLatLng rejects the address coordinates. Otherwise the destination
     * is a new LatLng with the same latitude and longitude as the converted point.
     */
    override fun invoke(address: Address): Route? {
        return MapUtils.toLatLng(address.mapGeoPoint.latitude, address.mapGeoPoint.longitude)
                ?.let { addressLatLng ->
                    with(gpsManager.lastLocation) { LatLng(latitude, longitude) }
                            .let { currentLatLng ->
                                Route(
                                        origin = currentLatLng,
                                        destination = with(addressLatLng) { LatLng(latitude, longitude) }
                                )
                            }
                }
    }
}
