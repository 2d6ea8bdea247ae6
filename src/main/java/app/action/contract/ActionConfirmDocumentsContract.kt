package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's documents and offer buttons, as ActionDelegateDispatcher hands them on. */
interface ActionConfirmDocumentsContract {

    fun processDocumentsAction(type: RegistrationAction2, messageId: String): a_2
}
