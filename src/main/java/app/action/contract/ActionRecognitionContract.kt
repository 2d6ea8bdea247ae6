package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's recognition result buttons, as ActionDelegateDispatcher hands them on. */
interface ActionRecognitionContract {

    fun processRecognitionAction(action: RegistrationAction2, messageId: String): a_2
}
