/*
 * Applies marker move data through zipMarkerPositions only while mapVisible is true; moves that
 * arrive while the map is hidden are ignored.
 */
package app.chat.callbacks

import app.map.marker.MoveMarkerData
import ru.zennomex.driver.map.MapFragment

class MarkerMoveHandler(private val fragment: MapFragment) : (MoveMarkerData) -> Unit {
    override operator fun invoke(moveMarkerData: MoveMarkerData) {
        with(fragment) {
            if (mapVisible) {
                zipMarkerPositions(moveMarkerData)
            }
        }
    }
}
