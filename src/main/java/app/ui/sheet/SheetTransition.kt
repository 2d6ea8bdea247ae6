/*
 * Sheet action; its one case, ResetTransition, is a singleton.
 */
package app.ui.sheet

import app.listeners.Action

sealed class SheetTransition : Action {
    object ResetTransition : SheetTransition()
}
