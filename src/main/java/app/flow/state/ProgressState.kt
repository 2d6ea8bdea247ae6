/*
 * Singleton actions for the idle, loading and error phases.
 */
package app.flow.state

import app.listeners.Action

sealed class ProgressState : Action {
  object IdleState : ProgressState()
  object LoadingState : ProgressState()
  object ErrorState : ProgressState()
}
