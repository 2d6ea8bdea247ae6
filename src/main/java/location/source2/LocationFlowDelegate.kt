/*
 * Serves SingleLocationProvider requests by forwarding them to the wrapped provider's
 * getLastKnownLocation.
 */
package location.source2

import android.location.Location
import location.LocationProvider2
import location.api.SingleLocationProvider
import lj.w_2

internal class LocationFlowDelegate(
    private val locationSource: LocationProvider2
) : SingleLocationProvider {
    
    override fun getLastLocation(): w_2<Location> = locationSource.getLastKnownLocation()
}
