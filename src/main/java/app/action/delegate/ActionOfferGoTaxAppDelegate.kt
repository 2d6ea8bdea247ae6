/*
 * Handles the tax-app offer button. It starts from tj.e_2 over a DispatchRunnable that holds this
 * delegate, links with f the ActionHandler call for group OFFER_GO_TAX_APP, and passes the io and
 * ui schedulers to C and w.
 */
package app.action.delegate

import app.action.contract.ActionOfferGoTaxAppContract
import schedulers.SchedulerProvider
import app.actions.handler.ActionHandler
import app.router.FlowRouter
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionType
import app.DispatchRunnable
import javax.inject.Inject

class ActionOfferGoTaxAppDelegate @Inject constructor(
    private val baseSchedulerProvider: SchedulerProvider,
    private val handleActionUseCase: ActionHandler,
    val toActionScreenRouter: FlowRouter
) : ActionOfferGoTaxAppContract {


    /**
     * Every type takes the same path. Its enum name becomes the actionId, so OPEN_TAX_APP is sent
     * as "OPEN_TAX_APP".
     */
    override fun processOfferGoTaxAppAction(
        type: RegistrationAction2,
        isSkipped: Boolean,
        messageId: String
    ): lj.a_2 {
        return tj.e_2(
                DispatchRunnable(this)
            )
            .f(

                handleActionUseCase.handleAction(
                    actionGroupType = RegistrationActionType.OFFER_GO_TAX_APP,
                    actionId = type.name,
                    messageId = messageId
                )
            )

            .C(baseSchedulerProvider.io())
            .w(baseSchedulerProvider.ui())
    }
}
