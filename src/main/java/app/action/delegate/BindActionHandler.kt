/*
 * Handles the three bind-related registration actions. CONFIRM_BIND_YES and REPEAT_BIND go through
 * handleBind. It maps each to its RegistrationActionType, builds the handleAction chain with
 * newThread passed to C and trampoline to w, builds the stub-adding a_2 for the docs, and joins
 * the two with f. CONFIRM_BIND_INSTRUCTION wraps showStories in an e_2 block, and any other action
 * throws.
 */
package app.action.delegate

import actions.AddStubMessagesUseCase
import actions.BindActionHandlerContract
import app.ui.ResourceProvider
import app.actions.handler.ActionHandler as HandleActionUseCase
import lj.a_2
import registration.extras.RegistrationAction2
import registration.extras.RegistrationActionType
import registration.extras.RegistrationDocument
import schedulers.SchedulerProvider
import stories.ShowStoriesUseCase
import tj.e_2

class BindActionHandler(
    private val handleActionUseCase: HandleActionUseCase,
    private val baseSchedulerProvider: SchedulerProvider,
    private val addStubMessagesUseCase: AddStubMessagesUseCase,
    @JvmField val showStoriesUseCase: ShowStoriesUseCase,
    private val resourceProvider: ResourceProvider
) : BindActionHandlerContract {

    override fun handle(action: RegistrationAction2, messageId: String, docs: List<RegistrationDocument>?): a_2 {
        return when (action) {
            RegistrationAction2.CONFIRM_BIND_YES -> {
                // The same messageId and docs flow into both the action request and the stubs.
                handleBind(action, RegistrationActionType.CONFIRM_BIND, messageId, docs)
            }
            RegistrationAction2.REPEAT_BIND -> {
                handleBind(action, RegistrationActionType.REPEAT_BIND, messageId, docs)
            }
            RegistrationAction2.CONFIRM_BIND_INSTRUCTION -> {
                e_2 {
                    showStoriesUseCase.showStories()
                }
            }
            else -> {
                // Reached for every other action, including FILL_NOW and OPEN_CAMERA, so callers
                // must route only the three handled actions here.
                throw IllegalStateException("Incorrect action = $action passed")
            }
        }
    }

    private fun handleBind(
        action: RegistrationAction2,
        actionType: RegistrationActionType,
        messageId: String,
        docs: List<RegistrationDocument>?
    ): a_2 {
        val handleAction: a_2 = handleActionUseCase
            .handleAction(actionType, action.name, messageId)
            .C(baseSchedulerProvider.newThread())
            .w(baseSchedulerProvider.trampoline())

        // No action is passed, so the stubs are always added
        val addStubMessages: a_2 =
            addStubMessagesUseCase.addStubMessages(null, docs, isReupload = false, messageId)

        // handleAction is the receiver of f and addStubMessages its argument. Both values are
        // built before f is called.
        return handleAction.f(addStubMessages)
    }
}
