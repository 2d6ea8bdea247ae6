/*
 * Sealed pair of screen states, loading and empty, each also usable as an Action.
 */
package app.map.state

import app.listeners.Action

sealed class ScreenState2 : Action {

    object LoadingState : ScreenState2()

    object EmptyState : ScreenState2()

}
