/*
 * On each camera position change, moves every marker view of the owning fragment to its marker's
 * new screen point, then hands the position and the camera's current state to the owner.
 */
package app.map.action

import ru.alneria.sdk.map.CameraPosition
import ru.alneria.sdk.map.Map

internal class CameraPositionListener(
        private val owner: LightMapFragment,
        private val map: Map ) : (CameraPosition) -> Unit {
        override fun invoke(position: CameraPosition) {
            owner.markers.forEach { (key, v) ->
                val geoPoint = owner.toScreenPoint(key.geoPoint)
                // A null screen point leaves that marker view where it was.
                if (geoPoint != null) {
                    owner.moveMarkerView(v.getView(), geoPoint)
                }
            }
            owner.onCameraChanged(position, map.camera.state)
        }
    }
