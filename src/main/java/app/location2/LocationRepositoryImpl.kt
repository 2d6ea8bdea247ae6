/*
 * Combines two dependencies into one OfferEventSource. The observation calls read from the
 * LocationSource, while outgoing commands go to the LocationTracker.
 */
package app.location2

import app.location3.LocationTracker
import app.location5.LocationSource
import app.offers.OfferEventSource
import lj.o_2
import location.model.Location2
import location.model.LocationStatus

internal class LocationRepositoryImpl(

    private val gpsManager: LocationTracker,
    private val locationRepository: LocationSource,

    ) : OfferEventSource {

    override fun observeOffers(): o_2<Location2> {

        return locationRepository.observeOffers()
    }

    /**
     * Commands go to the tracker, not to the source whose observeCommands is exposed below.
     */
    override fun sendCommand(locationType: LocationStatus) {
        gpsManager.updateState(locationType)
    }

    override fun observeCommands(): o_2<LocationStatus> = locationRepository.observeCommands()

}
