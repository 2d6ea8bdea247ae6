/*
 * A sealed Action type with the singleton state Idle.
 */
package app.state3

import app.listeners.Action

sealed class StateBase : Action {

    object Idle : StateBase()
}
