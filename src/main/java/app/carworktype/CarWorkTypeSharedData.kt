package app.carworktype

import app.pointer.PointerInfo
import registration.extras.RegistrationAction2 as RegistrationActionType

/**
 * A chosen car work type: the action type, the payload sent with it and the message it answers.
 */
data class CarWorkTypeSharedData(
    val type: RegistrationActionType,
    val items: Any?,
    val pointerInfo: PointerInfo,
)
