/*
 * Hands every changed MapStateView to the MapStateHolder via setState; the value is non-null here,
 * though the holder also accepts null.
 */
package mapdata

import map.geometry.MapChangeListener
import map.geometry.MapStateHolder
import mapview.MapStateView

class MapViewUpdater(
    private val commonMapViewRepository: MapStateHolder,
) : MapChangeListener {

    override fun onChange(mapView: MapStateView) {
        commonMapViewRepository.setState(mapView)
    }
}
