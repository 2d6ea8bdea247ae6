package app.action.delegate

import contracts.CameraAvailability
import logout.ObserveLogOutUseCase
import registration.extras.RegistrationAction2 as RegistrationActionType
import java.util.concurrent.atomic.AtomicBoolean

class CameraAvailabilityDelegate(
    observeLogOutUseCase: ObserveLogOutUseCase
) : CameraAvailability, app.registration.actions.NeedToLoadMessagesUseCase {

    init {
        // The camera becomes available again once the user logs out
        observeLogOutUseCase
            .observe()
            .subscribe { cameraAvailable.set(true) }
    }

    override val cameraAvailable = AtomicBoolean(true)

    /**
     * Only OPEN_CAMERA marks the camera unavailable; every other action type leaves the flag
     * unchanged.
     */
    override fun handleCameraAction(actionType: RegistrationActionType) {
        if (actionType == RegistrationActionType.OPEN_CAMERA) {
            cameraAvailable.set(false)
        }
    }

    /** The chat view model's names for the same flag and action (it takes this delegate as NeedToLoadMessagesUseCase). */
    override val flag: AtomicBoolean get() = cameraAvailable

    override fun setType(type: RegistrationActionType) = handleCameraAction(type)
}
