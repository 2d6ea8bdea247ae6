/*
 * Adapts a LocationProvider2 to LocationObservableProvider by forwarding getLastLocationObservable
 * to its observeLocation.
 */
package location.source2

import android.location.Location
import location.LocationProvider2
import location.api.LocationObservableProvider
import lj.o_2

internal class LocationStreamDelegate(private val locationSource: LocationProvider2) : LocationObservableProvider {
    
    override fun getLastLocationObservable(): o_2<Location> = locationSource.observeLocation()
}
