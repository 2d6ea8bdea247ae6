/*
 * A state reducer that hands an action group and the current messages to the view model's
 * validation use case, stores the list it returns and switches the state to showing messages.
 */
package app.chat.story

import app.registration.chat.state.ChatViewState
import registration.extras.RegistrationActionGroupForReplyModel

internal class ShowMessagesReducer(
    private val viewModel: TorsaNoViewModel,
    private val messages: RegistrationActionGroupForReplyModel,
) : Function1<ChatViewState, ChatViewState> {
    override fun invoke(lastViewState: ChatViewState): ChatViewState {
        lastViewState.updateMessages(
            viewModel.addActionWithValidationUseCase.execute(
                messages,
                lastViewState.messages
            )
        )
        // The type is set only after the new list is in place, on the same mutated state object.
        lastViewState.type = ChatViewState.Type.SHOW_MESSAGES.value()
        return lastViewState
    }
}
