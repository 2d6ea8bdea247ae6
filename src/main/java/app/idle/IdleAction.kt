package app.idle

import app.listeners.Action

/** The request to clear the dialogs (ActionForwarder kind 0 routes it to their ClearDialogs host). */
sealed class IdleAction : Action {
    object Requested : IdleAction()
}
