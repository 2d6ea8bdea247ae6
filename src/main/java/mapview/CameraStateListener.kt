/*
 * Callback for camera state changes, stored by BaseMapFragment.setCameraListener.
 */
package mapview

import app.map.model.MapCameraState

interface CameraStateListener {
    fun onCameraChanged(cameraState: MapCameraState)
}
