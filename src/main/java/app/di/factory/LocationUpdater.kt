/*
 * Feeds each location change it hears into the repository's updateLocation, which drives both
 * locationFlow and observeOffers.
 */
package app.di.factory

import android.location.Location
import app.location5.LocationListener
import app.location5.LocationSource

class LocationUpdater(
    private val locationRepository: LocationSource
) : LocationListener {
    override fun onLocationChanged(location: Location) {
        locationRepository.updateLocation(location)
    }
}
