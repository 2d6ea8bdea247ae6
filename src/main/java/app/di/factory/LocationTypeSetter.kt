/*
 * Passes each LocationStatus result it receives to the repository's sendCommand, where
 * observeCommands readers such as LocationTypeProvider pick it up.
 */
package app.di.factory

import app.location5.LocationResultListener
import app.location5.LocationSource
import location.model.LocationStatus

class LocationTypeSetter(
    private val locationRepository: LocationSource
) : LocationResultListener {
    override fun handleResult(locationType: LocationStatus) {
        locationRepository.sendCommand(locationType)
    }
}
