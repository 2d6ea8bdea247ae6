/*
 * Handles a registration action by taking the current key from the messages gateway. That key
 * goes, with the action group, action id and message id, into a ResultMapper cast to
 * Function<String, CompletableSource>. A DispatchRunnable is then given to the next call. Both of
 * these receive the handler itself, which exposes handleActionRepository and analytics as public
 * fields.
 */
package app.actions.handler

import io.reactivex.functions.Function
import io.reactivex.CompletableSource
import analytics4.Tracker
import app.DispatchRunnable
import app.runtime.dispatch.ResultMapper
import lj.a_2
import registration.domain.gateway.HandleActionGateway
import registration.domain.gateway.MessagesGateway
import registration.extras.RegistrationActionType

internal class MessageActionHandler(
    private val messagesRepository: MessagesGateway,
    val handleActionRepository: HandleActionGateway,
    @JvmField val analytics: Tracker
) : ActionHandler {

    override fun handleAction(
        actionGroupType: RegistrationActionType,
        actionId: String,
        messageId: String
    ): a_2 = messagesRepository.getCurrentKey()
        .m(ResultMapper(this, actionGroupType, actionId, messageId) as Function<String, CompletableSource>)
        .o(DispatchRunnable(this))
}
