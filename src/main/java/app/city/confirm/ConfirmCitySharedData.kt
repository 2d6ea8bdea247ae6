package app.city.confirm

import app.pointer.PointerInfo
import registration.extras.RegistrationActionType

/**
 * A confirmed city: the action type, the payload sent with it and the message it answers.
 */
data class ConfirmCitySharedData(
    val type: RegistrationActionType,
    val items: Any?,
    val pointerInfo: PointerInfo,
)
