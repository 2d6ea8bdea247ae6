/*
 * Sealed Action hierarchy for view state, whose Content case carries an InAppNotification result.
 */
package app.state4

import app.listeners.Action
import app.notification.InAppNotification

sealed class ViewState : Action {
    class Content(val result: InAppNotification) : ViewState()
}
