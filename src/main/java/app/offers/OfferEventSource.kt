/*
 * Declares a source that streams Location2 offers and both accepts and streams LocationStatus
 * commands.
 */
package app.offers

import location.model.Location2
import location.model.LocationStatus
import lj.o_2

interface OfferEventSource {

    fun observeOffers(): o_2<Location2>

    fun sendCommand(status: LocationStatus)

    fun observeCommands(): o_2<LocationStatus>
}
