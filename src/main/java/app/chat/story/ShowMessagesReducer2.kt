/*
 * Reducer that sets the chat state to the show-messages type and hands this reducer's message list
 * to updateMessages, returning the same mutated state object.
 */
package app.chat.story

import app.registration.chat.state.ChatViewState
import registration.extras.RegistrationDocument

class ShowMessagesReducer2(val messages: List<RegistrationDocument>) : (ChatViewState) -> ChatViewState {
    override fun invoke(viewState: ChatViewState): ChatViewState = viewState.apply {
        type = ChatViewState.Type.SHOW_MESSAGES.value()
        updateMessages(this@ShowMessagesReducer2.messages)
    }
}
