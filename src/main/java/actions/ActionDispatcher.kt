package actions

import app.actions.handler.ActionHandler
import lj.a_2
import registration.extras.RegistrationActionType

/**
 * The referral code check of the registration chat: the typed code goes to the server as the
 * answer to the referral code offer of the message with messageId.
 */
class ActionDispatcher(private val handleActionUseCase: ActionHandler) {

    fun execute(code: String, messageId: String): a_2 =
        handleActionUseCase.handleAction(RegistrationActionType.OFFER_INPUT_REFERRAL_CODE, code, messageId)
}
