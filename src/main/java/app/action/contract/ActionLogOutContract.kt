package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's log out button, as ActionDelegateDispatcher hands them on. */
interface ActionLogOutContract {

    fun processLogOutAction(type: RegistrationAction2): a_2
}
