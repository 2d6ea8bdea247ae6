/*
 * Reads map camera states from an EventRelay by wrapping what observe returns with Observable.of;
 * MapCameraStateUpdater publishes into such a relay.
 */
package mapdata

import app.events2.EventRelay
import app.map.model.MapCameraState
import lj.o_2 as Observable
import map.geometry.MapBoundsSource

class MapCameraStateSource(
    private val mapCameraStateRepository: EventRelay,
) : MapBoundsSource {

    override fun observeBounds(): Observable<MapCameraState> {
        return Observable.of(mapCameraStateRepository.observe())
    }
}
