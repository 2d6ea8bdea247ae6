/*
 * Loads messages for the partner step from MessagesRepository and passes a FillNowCallback,
 * carrying the message id, this delegate and the skipped flag, to m. It has the same shape as the
 * choose-country delegate.
 */
package app.action.delegate

import app.action.contract.ActionPartnerContract
import app.router.FlowRouter
import app.messages.MessagesRepository
import app.documents.unsigned.FillNowCallback
import javax.inject.Inject

class ActionPartnerDelegate @Inject constructor(
    val actionScreenRouter: FlowRouter,
    private val messagesRepository: MessagesRepository,
    ) : ActionPartnerContract {
    override fun loadPartnerMessage(isSkipped: Boolean, messageId: String): lj.a_2 {
        return messagesRepository
            .getMessages()
            .m(
                FillNowCallback(
                    messageId = messageId,
                    delegate = this,
                    isSkipped = isSkipped)
                )

    }
}
