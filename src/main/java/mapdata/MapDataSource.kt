/*
 * Exposes the StateHolder's NavigatorDistanceAndDuration stream as map filters, returning
 * observeState unchanged; MapDataUpdater writes the values.
 */
package mapdata

import app.degradation.state.StateHolder
import app.map.marker.NavigatorDistanceAndDuration
import lj.o_2 as Observable
import map.geometry.MapFilterSource

class MapDataSource(
    private val repository: StateHolder,
) : MapFilterSource {

    override fun observeFilters(): Observable<NavigatorDistanceAndDuration> {
        return repository.observeState()
    }
}
