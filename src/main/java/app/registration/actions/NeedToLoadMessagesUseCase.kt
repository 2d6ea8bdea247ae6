package app.registration.actions

import registration.extras.RegistrationAction2
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Whether the registration chat loads its messages again: the chat sets flag when it is cleared and
 * reloads while flag is set; setType is told each client action the chat sends.
 */
interface NeedToLoadMessagesUseCase {
    val flag: AtomicBoolean

    fun setType(type: RegistrationAction2)
}
