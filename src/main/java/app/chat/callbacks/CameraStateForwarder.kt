/*
 * Moves the fragment's map camera to each incoming camera state after the fragment's zoom
 * adjustment, and does nothing while map is null.
 */
package app.chat.callbacks

import app.map.model.MapCameraState
import ru.zennomex.driver.map.MapFragment

class CameraStateForwarder(private val fragment: MapFragment) : (MapCameraState) -> Unit {

    override operator fun invoke(it: MapCameraState) {
        with(fragment) {
            map?.moveCamera(adjustZoom(it))
        }
    }

}
