package app.action.delegate

import app.actions.handler.ActionHandler
import app.pointer.PointerState
import app.router.FlowRouter
import contracts.ReportRepository
import io.reactivex.Completable
import app.messages.MessagesRepository
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionType
import schedulers.SchedulerProvider

class MessageStatusDelegate(
    private val messagesRepository: MessagesRepository,
    private val baseSchedulerProvider: SchedulerProvider,
    private val actionScreenRouter: FlowRouter,
    private val handleActionUseCase: ActionHandler
) : ReportRepository {
    override fun handleAction(
        actionType: RegistrationActionType,
        isBack: Boolean,
        messageId: String
    ): Completable {
        // The handler runs once for each messages() emission, with the subscription made on a new
        // thread.
        return messagesRepository.messages()
            .subscribeOn(baseSchedulerProvider.newThread())
            .flatMapCompletable { messages ->
                handleActionUseCase.handleAction(messages, actionType, messageId)
            }
    }

    override fun handleStatusGroup(
        actionGroup: RegistrationActionGroupModel,
        pointer: PointerState
    ): Completable {
        // The screen opens on trampoline for every emission; the Completable finishes only when
        // messages() completes.
        return messagesRepository.messages().observeOn(baseSchedulerProvider.trampoline())
            .map { messages -> actionScreenRouter.openActionScreen(actionGroup, pointer) }
            .toCompletable()
    }
}
