/*
 * Pushes each map camera state it receives into the EventRelay through publish, the writing side
 * for MapCameraStateSource.
 */
package mapdata

import app.events2.EventRelay
import app.map.model.MapCameraState
import map.geometry.MapActionListener

class MapCameraStateUpdater(
    private val mapCameraStateRepository: EventRelay,
) : MapActionListener {

    override fun onAction(map: MapCameraState) {
        mapCameraStateRepository.publish(map)
    }
}
