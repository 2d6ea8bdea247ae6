package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's bank details buttons (fill now or later), as ActionDelegateDispatcher hands them on. */
interface ActionRequisitesContract {

    fun processAction(type: RegistrationAction2, isSkipped: Boolean, messageId: String): a_2
}
