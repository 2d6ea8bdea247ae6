/*
 * Sends an offer button to ActionHandler under the ACCEPT_OFFER_SELF_EMPLOYED group, with the
 * button's enum name as the value. The handler's work is subscribed on a new thread, and its
 * completion is observed on the trampoline scheduler.
 */
package app.action.delegate

import app.actions.handler.ActionHandler
import contracts.MapRepository
import io.reactivex.Completable
import registration.extras.RegistrationActionType as RegistrationActionGroupType
import registration.extras.RegistrationAction2 as RegistrationActionType
import schedulers.SchedulerProvider

class SelfEmployedOfferDelegate(
    private val handleActionUseCase: ActionHandler,
    private val baseSchedulerProvider: SchedulerProvider
) : MapRepository {
    override fun handleOfferAction(action: RegistrationActionType, messageId: String): Completable {
        return handleActionUseCase.handleAction(
            RegistrationActionGroupType.ACCEPT_OFFER_SELF_EMPLOYED, action.name, messageId
        )
            .subscribeOn(baseSchedulerProvider.newThread())
            .observeOn(baseSchedulerProvider.trampoline())
    }
}
