/*
 * Reducer that sets the chat state to the hide-error type and resets errorCount, returning the
 * same mutated object.
 */
package app.chat.story

import app.registration.chat.state.ChatViewState

object HideErrorReducer : (ChatViewState) -> ChatViewState {
    override fun invoke(viewState: ChatViewState): ChatViewState = viewState.apply {
        type = ChatViewState.Type.HIDE_ERROR.value()
        errorCount = 0
    }
}
