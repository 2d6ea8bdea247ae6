package app.city.confirm

import app.pointer.PointerInfo
import registration.extras.RegistrationAction2

/**
 * A confirm-city answer: the pressed button's type, the city id sent with it and the message it answers.
 */
data class ConfirmCitySharedData(
    val type: RegistrationAction2,
    val items: Any?,
    val pointerInfo: PointerInfo,
)
