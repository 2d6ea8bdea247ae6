/*
 * Forwards tax-app registration buttons to ActionHandler with the button's enum name, and picks
 * the next flow step from the button. A re-check requests registration again, and any other button
 * checks it. The handler runs once for each list the messages stream emits, on a new thread.
 */
package app.action.delegate

import app.actions.handler.ActionHandler
import contracts.CacheRepository
import io.reactivex.Completable
import app.registration.helper.LockTimerActionHelper
import app.messages.MessagesRepository
import registration.extras.RegistrationActionType as RegistrationActionGroupType
import registration.extras.RegistrationAction2 as RegistrationActionType
import schedulers.SchedulerProvider

class TaxAppRegistrationDelegate(
    private val messagesRepository: MessagesRepository,
    private val baseSchedulerProvider: SchedulerProvider,
    val handleActionUseCase: ActionHandler,
    private val lockTimerActionHelper: LockTimerActionHelper
) : CacheRepository {
    override fun handleTaxAppAction(
        action: RegistrationActionType,
        isBack: Boolean,
        messageId: String
    ): Completable {
        val nextFlowStep: RegistrationActionGroupType
        if (action == RegistrationActionType.RE_CHECK_STATUS_REGISTRATION) {
            // Reset the lock timer of the re-check action
            val rechekKey =
                lockTimerActionHelper.getStorageKey(RegistrationActionType.RE_CHECK_STATUS_REGISTRATION)
            // This storage write happens as soon as the method is called, whether or not the
            // returned Completable is ever subscribed.
            lockTimerActionHelper.storage.putLong(rechekKey, -1L)
            nextFlowStep = RegistrationActionGroupType.REQUEST_REGISTRATION_TAX_APP
        } else {
            // Every other action type, known or not, leads to the check step.
            nextFlowStep = RegistrationActionGroupType.CHECK_REGISTRATION_TAX_APP
        }
        return messagesRepository.messages()
            .subscribeOn(baseSchedulerProvider.newThread())
            .flatMapCompletable { messages ->
                handleActionUseCase.handleAction(
                    nextFlowStep,
                    action.name,
                    messageId
                )
            }
    }

}
