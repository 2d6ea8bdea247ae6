package app.actions.handler

import registration.extras.RegistrationDocument
import io.reactivex.functions.Function
import io.reactivex.CompletableSource
import analytics4.Tracker
import app.DispatchRunnable
import app.runtime.dispatch.ResultMapper
import lj.a_2
import messages.AuthorizedLoader
import registration.domain.gateway.MessagesGateway
import registration.extras.RegistrationActionType

internal class MessageActionHandler(
    private val messagesRepository: MessagesGateway,
    private val handleActionRepository: AuthorizedLoader,
    private val analytics: Tracker
) : ActionHandler {

    /**
     * Starts from the full message list; the group, action id, message id and this handler all go
     * to ResultMapper.
     */
    override fun handleAction(
        actionGroupType: RegistrationActionType,
        actionId: String,
        messageId: String
    ): a_2 = messagesRepository.getCachedMessages()
        .m(ResultMapper(this, actionGroupType, actionId, messageId) as Function<List<RegistrationDocument>, CompletableSource>)
        .o(DispatchRunnable(this))
}
