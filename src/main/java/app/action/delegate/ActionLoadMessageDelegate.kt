/*
 * Handles the choose-country step by fetching messages from MessagesRepository and passing a
 * FillNowCallback, built from the message id, this delegate and the skip flag, to m.
 */
package app.action.delegate

import app.action.contract.ActionChooseCountryContract
import app.router.FlowRouter
import app.messages.MessagesRepository
import app.documents.unsigned.FillNowCallback
import javax.inject.Inject

class ActionLoadMessageDelegate @Inject constructor(
    val actionScreenRouter: FlowRouter,
    private val messagesRepository: MessagesRepository
) : ActionChooseCountryContract {
    override fun processActions(skip: Boolean, messageId: String): lj.a_2 {
        return messagesRepository
            .getMessages()
            .m(
                FillNowCallback(
                    messageId = messageId, delegate = this, isSkipped = skip)
                )
    }
}
