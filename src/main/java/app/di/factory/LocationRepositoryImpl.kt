/*
 * Keeps two pieces of shared state that the adapters in this package read and write.
 * updateLocation pushes a Location into one holder. locationFlow returns that holder as is, and
 * observeOffers maps it through ResultMapper.LOCATION_TO_DATA. sendCommand pushes a LocationStatus
 * into a second holder, which observeCommands reads.
 */
package app.di.factory

import android.location.Location
import app.location5.LocationSource
import app.mappers.ResultMapper
import jk.a_2
import lj.o_2
import location.model.Location2
import location.model.LocationStatus
import xj.f0_2

class LocationRepositoryImpl : LocationSource {

    override val locationFlow: o_2<Location>
        get() = locationSubject

    override fun observeOffers(): o_2<Location2> {
        // Each location given to updateLocation arrives here after LOCATION_TO_DATA, and the
        // mapped stream is cast to the Location2 type.
        return locationSubject.R(ResultMapper.LOCATION_TO_DATA) as o_2<Location2>
    }

    override fun observeCommands(): o_2<LocationStatus> {
        return f0_2(locationTypeSubject.u())
    }

    override fun updateLocation(location: Location) {
        locationSubject.f(location)
    }

    override fun sendCommand(locationType: LocationStatus) {
        locationTypeSubject.f(locationType)
    }

    private val locationSubject = a_2<Location>()
    /**
     * The status holder is created with LOCATION_OFFLINE.
     */
    private val locationTypeSubject = a_2.y0(DEFAULT_LOCATION_TYPE)

    companion object {
        @JvmField val DEFAULT_LOCATION_TYPE = LocationStatus.LOCATION_OFFLINE
    }
}
