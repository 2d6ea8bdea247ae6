/*
 * A state reducer that merges incoming messages into the current chat list through the view
 * model's merger and switches the state to showing messages.
 */
package app.chat.story

import app.registration.chat.state.ChatViewState
import registration.extras.BaseRegistrationModel

internal class ShowMessagesListReducer(
    private val viewModel: TorsaNoViewModel,
    private val messages: List<BaseRegistrationModel>,
) : Function1<ChatViewState, ChatViewState> {
    override fun invoke(lastViewState: ChatViewState): ChatViewState {
        lastViewState.updateMessages(
            viewModel.mergeListWithStubsUseCase.merge(lastViewState.messages, messages)
        )
        lastViewState.type = ChatViewState.Type.SHOW_MESSAGES.value()
        // The passed state is changed in place and returned, not copied.
        return lastViewState
    }
}
