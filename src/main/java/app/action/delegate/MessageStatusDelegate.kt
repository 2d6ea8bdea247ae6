/*
 * Handles the self-employed mode group and its buttons by reading the registration messages. For a
 * group, each emitted message list is searched for the message that carries the group, and the
 * router then opens the mode choice. For a button, each emitted list runs ActionHandler once.
 * Results are passed to lj.a_2.of.
 */
package app.action.delegate

import app.actions.handler.ActionHandler
import app.action.contract.ActionChooseSelfEmployedModeContract
import app.pointer.ProcessActionData
import app.router.FlowRouter
import io.reactivex.Completable
import app.messages.MessagesRepository
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionGroupModel
import registration.extras.RegistrationActionModel
import registration.extras.RegistrationActionType
import registration.extras.RegistrationDocument
import schedulers.SchedulerProvider

class MessageStatusDelegate(
    private val messagesRepository: MessagesRepository,
    private val baseSchedulerProvider: SchedulerProvider,
    val actionScreenRouter: FlowRouter,
    val handleActionUseCase: ActionHandler
) : ActionChooseSelfEmployedModeContract {

    override fun processSelfEmployedModeAction(actionGroupModel: RegistrationActionGroupModel, data: ProcessActionData): lj.a_2 =
        lj.a_2.of(handleStatusGroup(actionGroupModel, data))

    override fun processReferralAction(action: RegistrationAction2, isSkipped: Boolean, messageId: String): lj.a_2 =
        lj.a_2.of(handleAction(action, isSkipped, messageId))

    /** The mode button is sent as an action of the CHOOSE_SELF_EMPLOYED_MODE group, by its name. */
    private fun handleAction(
        actionType: RegistrationAction2,
        isBack: Boolean,
        messageId: String
    ): Completable {
        // The messages stream is subscribed on a new thread. The returned Completable completes
        // only after the stream and every ActionHandler Completable started from it have
        // completed.
        return messagesRepository.messages()
            .subscribeOn(baseSchedulerProvider.newThread())
            .flatMapCompletable { messages ->
                handleActionUseCase.handleAction(RegistrationActionType.CHOOSE_SELF_EMPLOYED_MODE, actionType.name, messageId)
            }
    }

    private fun handleStatusGroup(
        actionGroup: RegistrationActionGroupModel,
        pointer: ProcessActionData
    ): Completable {
        // openSelfEmployedMode runs for each emitted list on the trampoline scheduler. Its results
        // are dropped, and only completion or an error reaches the caller.
        return messagesRepository.messages().observeOn(baseSchedulerProvider.trampoline())
            .map { messages -> openSelfEmployedMode(messages, actionGroup, pointer) }
            .toCompletable()
    }

    /**
     * Opens the mode choice for the message whose action group this is, with its self-employed and
     * with-partner actions; nothing opens when the message or either action is missing.
     */
    private fun openSelfEmployedMode(
        messages: List<RegistrationDocument>,
        actionGroup: RegistrationActionGroupModel,
        pointer: ProcessActionData
    ) {
        // The first message whose details equal this group is used, and the actions are read from
        // that message rather than from the group passed in.
        val actions = messages.firstOrNull { it.details == actionGroup }?.details?.actions
        val selfEmployed: RegistrationActionModel? = actions?.firstOrNull { it.type == RegistrationAction2.SELF_EMPLOYED_MODE }
        val withPartner: RegistrationActionModel? = actions?.firstOrNull { it.type == RegistrationAction2.WITH_PARTNER_MODE }
        if (selfEmployed != null && withPartner != null) {
            // isSkipped goes to the screen as is. The messageId must be a String, or the cast
            // throws inside the map step and the Completable fails.
            actionScreenRouter.showSelfEmployedMode(selfEmployed, withPartner, pointer.isSkipped, pointer.messageId as String)
        }
    }
}
