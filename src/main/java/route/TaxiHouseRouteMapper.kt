/*
 * Builds a direct Route from the tracker's last location to a TaxiHouse's coordinates.
 */
package route

import app.location3.LocationTracker
import app.map.util.MapUtils
import blocking.TaxiHouse
import com.google.android.gms.maps.model.LatLng
import navigation.Route

class TaxiHouseRouteMapper(
        private val gpsManager: LocationTracker
) : Function1<TaxiHouse, Route?> {

    /**
     * The result is null when toLatLng rejects the house's latitude and longitude. The origin is
     * read from lastLocation at call time, not cached.
     */
    override fun invoke(taxiHouse: TaxiHouse): Route? {
        return MapUtils.toLatLng(taxiHouse.latitude, taxiHouse.longitude)
                ?.let { houseLatLng ->
                    with(gpsManager.lastLocation) { LatLng(latitude, longitude) }
                            .let { currentLatLng ->
                                Route(
                                        origin = currentLatLng,
                                        destination = houseLatLng
                                )
                            }
                }
    }
}
