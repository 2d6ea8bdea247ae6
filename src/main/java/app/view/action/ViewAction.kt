package app.view.action

import app.listeners.Action
import app.notification.InAppNotification

/** A view's changes that go through the feature mediator: MultiModeDispatcher's mode 2 hands them on. */
sealed class ViewAction : Action {
    class ItemsChanged(val items: InAppNotification) : ViewAction()
    class ErrorChanged(val error: String) : ViewAction()
}
