package app.ui.event

import app.listeners.Action

/** The main screen's own events to its features (WilhelmScreenActions). */
sealed class ScreenEvent : Action {
    object Start : ScreenEvent()
}
