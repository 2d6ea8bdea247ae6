package app.action.contract

import lj.a_2
import registration.extras.RegistrationAction2

/** The registration chat's "go to the tax app" action, as ActionDelegateDispatcher hands it on. */
interface ActionOfferGoTaxAppContract {

    fun processOfferGoTaxAppAction(type: RegistrationAction2, isSkipped: Boolean, messageId: String): a_2
}
