/*
 * Exposes the MapStateHolder's Optional MapStateView stream unchanged as map states;
 * MapViewUpdater writes to such a holder.
 */
package mapdata

import app.common.Optional
import lj.o_2 as Observable
import map.geometry.MapStateHolder
import map.geometry.MapStateSource
import mapview.MapStateView

class MapViewStateSource(
    private val commonMapViewRepository: MapStateHolder,
) : MapStateSource {

    override fun observeStates(): Observable<Optional<MapStateView>> {
        return commonMapViewRepository.observe()
    }
}
