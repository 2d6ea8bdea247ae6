/*
 * Sealed state type that is also an Action; Empty is its only case.
 */
package app.base3

import app.listeners.Action

sealed class BaseState : Action {
    object Empty : BaseState()
}
