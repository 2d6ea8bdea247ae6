/*
 * Reacts to camera state changes for the map fragment, and does nothing once the fragment is no
 * longer added. A state that equals the one held in the shared reference is consumed once. A
 * switch to FREE closes any pending camera move and, in follow mode, sets the camera back to
 * following the position.
 */
package app.map.action

import kotlin.jvm.internal.Ref
import ru.alneria.sdk.map.CameraBehaviour
import ru.alneria.sdk.map.CameraState
import ru.alneria.sdk.map.FollowBearing
import ru.alneria.sdk.map.FollowPosition
import ru.alneria.sdk.map.FollowTilt
import ru.alneria.sdk.map.FollowZoom

internal class CameraStateListener(
        private val owner: LightMapFragment,
        private val cameraState: Ref.ObjectRef<CameraState?> ) : (CameraState) -> Unit {
    override fun invoke(state: CameraState) {
        if (!owner.isAdded) return
        // A match clears the reference, so the same state arriving again is handled as a real
        // change.
        if (cameraState.element == state) {
            cameraState.element = null
        } else {
            if ( CameraState.FREE == state ){
                owner.pendingCameraMove?.close()
                if ( owner.isFollowMode ){
                    owner.map?.run {
                        // Follow behaviour here uses satellite bearing, no tilt following and zoom
                        // following.
                        camera?.setBehaviour(CameraBehaviour(
                            FollowPosition(
                                FollowBearing.SATELLITE,
                                FollowTilt.OFF,
                                FollowZoom.ON
                            )
                        ))
                    }
                }
            }
        }
    }
}
