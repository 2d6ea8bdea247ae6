/*
 * Exposes the repository's location stream as a LocationProvider by returning the same
 * locationFlow object, with no mapping applied.
 */
package app.di.factory

import android.location.Location
import app.location5.LocationSource
import geo.LocationProvider
import lj.o_2

class LocationProvider2(
    private val locationRepository: LocationSource
) : LocationProvider {
    override fun observeLocation(): o_2<Location> {
        return locationRepository.locationFlow
    }
}
