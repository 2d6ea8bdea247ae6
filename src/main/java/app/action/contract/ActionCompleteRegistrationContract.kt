package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's finish registration button, as ActionDelegateDispatcher hands them on. */
interface ActionCompleteRegistrationContract {

    fun processCompleteRegistrationAction(type: RegistrationAction2): a_2
}
