/*
 * Callback that receives a MapCameraState each time onAction is invoked.
 */
package map.geometry

import app.map.model.MapCameraState

interface MapActionListener {
    fun onAction(action: MapCameraState)
}
