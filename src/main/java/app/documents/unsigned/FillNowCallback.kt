package app.documents.unsigned

import app.action.delegate.ActionLoadMessageDelegate
import app.action.delegate.ActionPartnerDelegate
import io.reactivex.CompletableSource
import io.reactivex.functions.Function
import registration.extras.RegistrationDocument

/**
 * Opens the screen of the action group of the message the driver answers: the partners for
 * ActionPartnerDelegate, the countries for ActionLoadMessageDelegate. isSkipped goes to the screen
 * as its edit flag. Nothing opens when no message has the id or it has no action group.
 */
class FillNowCallback(
    private val messageId: String,
    private val delegate: Any,
    private val isSkipped: Boolean
) : Function<List<RegistrationDocument>, CompletableSource> {

    override fun apply(messages: List<RegistrationDocument>): CompletableSource = tj.e_2 {
        val actionGroup = messages.firstOrNull { it.id == messageId }?.details
        if (actionGroup != null) {
            when (delegate) {
                is ActionPartnerDelegate -> delegate.actionScreenRouter.showPartners(actionGroup, isSkipped, messageId)
                is ActionLoadMessageDelegate -> delegate.actionScreenRouter.showCountries(actionGroup, isSkipped, messageId)
            }
        }
    }
}
