/*
 * Turns the three document-stage buttons into chat sends, each given createBackoffRetry().
 * HAVE_ALL_DOCUMENTS and GET_RENT_CAR both call the boolean sender, with true and false, and
 * CONFIRM_OFFER calls the ping action. Any other type is logged and answered with tj.i_2.a.
 */
package app.action.delegate

import app.action.contract.ActionConfirmDocumentsContract
import registration.extras.RegistrationAction2
import registration.extras.RegistrationAction2.CONFIRM_OFFER
import registration.extras.RegistrationAction2.GET_RENT_CAR
import registration.extras.RegistrationAction2.HAVE_ALL_DOCUMENTS
import app.retry.createBackoffRetry
import app.registration.chat.ChatPingAction
import app.registration.chat.ChatBooleanSender
import javax.inject.Inject
import timber.log.Timber

class ActionConfirmDocumentsDelegate @Inject constructor(
    private val confirmOfferUseCase: ChatPingAction,
    private val confirmHaveAllDocumentsUseCase: ChatBooleanSender
) : ActionConfirmDocumentsContract {
    override fun processDocumentsAction(type: RegistrationAction2, messageId: String): lj.a_2 {
        return when (type) {
            // The true flag is the only difference from GET_RENT_CAR, which sends the same message
            // id with false.
            HAVE_ALL_DOCUMENTS -> {
                tj.l_2(
                    lj.a_2.of(confirmHaveAllDocumentsUseCase.send(messageId, true))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            CONFIRM_OFFER -> {
                tj.l_2(
                    lj.a_2.of(confirmOfferUseCase.execute(messageId = messageId))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            GET_RENT_CAR -> {
                tj.l_2(
                    lj.a_2.of(confirmHaveAllDocumentsUseCase.send(messageId, false))
                        .E<Any>()
                        .n(createBackoffRetry())
                )
            }
            else -> {
                // An unexpected type is reported through Timber instead of being thrown, so the
                // caller still gets a value to combine. processActionType routes only these three
                // types here.
                Timber.e(Exception("$type wasn't consumed by ActionDocumentsConfirmationDelegate"))
                tj.i_2.a
            }
        }
    }
}
