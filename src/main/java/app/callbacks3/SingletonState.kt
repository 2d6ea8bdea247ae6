/*
 * Closed set of three singleton states, each also an Action, enabling exhaustive when-matching.
 */
package app.callbacks3

import app.listeners.Action

sealed class SingletonState : Action {
    object ShownState : SingletonState()
    object HiddenState : SingletonState()
    object PendingState : SingletonState()
}
