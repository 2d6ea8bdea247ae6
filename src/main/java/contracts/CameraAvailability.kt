package contracts

import registration.extras.RegistrationAction2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the registration chat may open the camera: an OPEN_CAMERA action takes it, logging out
 * gives it back.
 */
interface CameraAvailability {
    val cameraAvailable: AtomicBoolean

    fun handleCameraAction(actionType: RegistrationAction2)
}
