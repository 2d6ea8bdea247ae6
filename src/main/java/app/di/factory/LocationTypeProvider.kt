/*
 * Serves the repository's LocationStatus stream as an ItemsSource, so statuses sent through
 * sendCommand reach observers of items.
 */
package app.di.factory

import app.location5.LocationSource
import location.model.LocationStatus
import lj.o_2
import navigation.contracts.ItemsSource

class LocationTypeProvider(
    private val locationRepository: LocationSource
) : ItemsSource {
    override fun observeItems(): o_2<LocationStatus> {
        return locationRepository.observeCommands()
    }
}
