/*
 * Actions for the dialog being hidden, or shown with an integer status.
 */
package app.selfemployed.dialog

import app.listeners.Action

sealed class SelfEmployedDialogState : Action {
  object DialogDismissed : SelfEmployedDialogState()

  class DialogVisible(val selfEmployedStatus: Int) : SelfEmployedDialogState()
}
