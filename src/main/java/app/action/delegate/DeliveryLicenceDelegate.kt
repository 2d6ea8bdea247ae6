/*
 * Maps the delivery and licence buttons to their use cases, each called with the message id. Any
 * other action type is logged and gets an already completed Completable, so the caller's chain is
 * not broken.
 */
package app.action.delegate

import app.registration.chat.ChatDeleteAction
import app.registration.chat.SimpleStringAction
import contracts.BalanceRepository
import io.reactivex.Completable
import registration.extras.RegistrationAction2 as RegistrationActionType
import timber.log.Timber

class DeliveryLicenceDelegate(
    private val submitDeliveryRequestUseCase: ChatDeleteAction,
    private val applyForLicenseUseCase: SimpleStringAction
) : BalanceRepository {
    override fun handleDeliveryAction(actionType: RegistrationActionType,
                                      messageId: String): Completable {
        // Each use case is called as soon as this method runs, and the Completable it returns is
        // passed through unchanged.
        return when (actionType) {
            RegistrationActionType.DELIVERY ->
                submitDeliveryRequestUseCase.execute(messageId)
            RegistrationActionType.REQUEST_LICENCE -> applyForLicenseUseCase.execute(messageId)
            else -> {
                Timber.e(
                    Exception("action $actionType wasn't consumed")
                )
                Completable.complete()
            }
        }
    }
}
