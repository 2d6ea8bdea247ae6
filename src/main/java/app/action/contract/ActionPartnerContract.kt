package app.action.contract

import lj.a_2

/** The registration chat's partner step (button or skipped group), as ActionDelegateDispatcher hands them on. */
interface ActionPartnerContract {

    fun loadPartnerMessage(isSkipped: Boolean, messageId: String): a_2
}
