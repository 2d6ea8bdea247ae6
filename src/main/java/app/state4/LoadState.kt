/*
 * Sealed Action hierarchy for loading state, with Idle as a singleton object case.
 */
package app.state4

import app.listeners.Action

sealed class LoadState : Action {
    object Idle : LoadState()
}
