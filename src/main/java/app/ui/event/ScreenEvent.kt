package app.ui.event

import error.handling.Command

/**
 * The main screen's own events to its features (WilhelmScreenActions). Start opens the tariffs: it is the mediator's
 * Command.NoneCommand, which CategoryDispatcher routes to the dialogs menu's tariffs (TypedCallback.Tariffs), as the
 * robots selector's settings row sends it.
 */
object ScreenEvent {
    @JvmField
    val Start: Command = Command.NoneCommand
}
