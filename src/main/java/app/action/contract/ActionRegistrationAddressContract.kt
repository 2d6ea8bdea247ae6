package app.action.contract

import lj.a_2

/** The registration chat's address step, as ActionDelegateDispatcher hands it on. */
interface ActionRegistrationAddressContract {

    fun loadRegistrationAddress(isSkipped: Boolean, messageId: String): a_2
}
