/*
 * Stores each NavigatorDistanceAndDuration event in the StateHolder via setState, where
 * MapDataSource reads it.
 */
package mapdata

import app.degradation.state.StateHolder
import app.map.marker.NavigatorDistanceAndDuration
import map.geometry.MapEventListener

class MapDataUpdater(
    private val repository: StateHolder,
) : MapEventListener {

    override fun onEvent(item: NavigatorDistanceAndDuration) {
        repository.setState(item)
    }
}
