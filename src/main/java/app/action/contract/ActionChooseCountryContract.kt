package app.action.contract

import lj.a_2

/** The registration chat's country step (button or skipped group), as ActionDelegateDispatcher hands them on. */
interface ActionChooseCountryContract {

    fun processActions(skip: Boolean, messageId: String): a_2
}
