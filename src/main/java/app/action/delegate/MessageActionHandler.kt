/*
 * Routes message actions. FILL_NOW looks up the message with messageId in getMessages and opens
 * the requisites screen for its FILL_NOW action. FILL_LATER sends an INPUT_BANK_DETAILS request
 * through handleActionUseCase, with newThread passed to C and trampoline to w. Every other action
 * returns i_2.a.
 */
package app.action.delegate

import app.action.contract.ActionRequisitesContract as ActionHandler
import app.router.FlowRouter
import app.actions.handler.ActionHandler as HandleActionUseCase
import lj.a_2
import app.messages.MessagesRepository
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionType
import schedulers.SchedulerProvider
import tj.e_2
import tj.i_2

class MessageActionHandler(
    private val handleActionUseCase: HandleActionUseCase,
    private val actionScreenRouter: FlowRouter,
    private val messagesRepository: MessagesRepository,
    private val baseSchedulerProvider: SchedulerProvider,
) : ActionHandler {

    override fun processAction(type: RegistrationAction2, isReupload: Boolean, messageId: String): a_2 {
        return when (type) {
            // The screen stays closed when no message has messageId, or when the message has no
            // details, no actions or no FILL_NOW action. In that case the e_2 block does nothing.
            RegistrationAction2.FILL_NOW -> messagesRepository.getMessages()
                .m { docs ->
                    e_2 {
                        // The fill screen is the requisites input of the message's FILL_NOW action.
                        docs.firstOrNull { it.id == messageId }?.details?.actions
                            ?.firstOrNull { it.type == RegistrationAction2.FILL_NOW }
                            ?.let { actionScreenRouter.showRequisites(it, isReupload, messageId) }
                    }
                }
            RegistrationAction2.FILL_LATER -> {
                // type.name here is always "FILL_LATER", sent as the action name.
                handleActionUseCase
                    .handleAction(RegistrationActionType.INPUT_BANK_DETAILS, type.name, messageId)
                    .C(baseSchedulerProvider.newThread())
                    .w(baseSchedulerProvider.trampoline())
            }
            else -> i_2.a
        }
    }
}
