package menu

import app.listeners.Action

/**
 * The menu's requests through the feature mediator.
 */
sealed class MenuFeature : Action {
    /** Opens the menu. */
    object Open : MenuFeature()
}
