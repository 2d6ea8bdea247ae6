package app.chat.story

import chatstate.ChatViewState

object HideErrorReducer : (ChatViewState) -> ChatViewState {
    /**
     * Mutates and returns the same state object, and also resets errorCount to zero.
     */
    override fun invoke(viewState: ChatViewState): ChatViewState = viewState.apply {
        applyAction(ChatViewState.Action.HIDE_ERROR.value)
        errorCount = 0
    }
}
