package app.registration.state

import app.bundle.Copyable
import app.pointer.PointerInfo
import registration.extras.RegistrationAction2

/**
 * The car work type sheet's state: the chosen action, the payload sent with it and the message it
 * answers. All null until a choice is shown.
 */
data class RegistrationState(
    val action: RegistrationAction2? = null,
    val payload: Any? = null,
    val pointerInfo: PointerInfo? = null,
) : Copyable {

    override fun clone(): Any = copy()
}
