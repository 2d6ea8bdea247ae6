/*
 * Applies an incoming camera state to the fragment's map, then refreshes the route markers and
 * markers from that same zoom-adjusted state.
 */
package app.chat.callbacks

import app.map.model.MapCameraState
import ru.zennomex.driver.map.MapFragment

class CameraStateHandler(private val fragment: MapFragment) : (MapCameraState) -> Unit {

    override operator fun invoke(mapCameraState: MapCameraState) {
        with(fragment) {
            // The state is adjusted once and reused for all three calls; the marker refreshes
            // still run when map is null.
            val adjusted = adjustZoom(mapCameraState)
            map?.setCameraPosition(adjusted)
            updateRouteMarkers(adjusted)
            updateMarkers(adjusted)
        }
    }

}
