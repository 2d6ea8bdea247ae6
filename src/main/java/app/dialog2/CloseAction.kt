package app.dialog2

import app.listeners.Action
import app.notification.InAppNotification
import app.share.OpenRequest

/**
 * Closed set of actions: most are singleton objects, and two carry a payload.
 */
sealed class CloseAction : Action {

    object Idle : CloseAction()
    object Loading : CloseAction()
    object Empty : CloseAction()
    object Hidden : CloseAction()
    object Dismissed : CloseAction()
    object Shown : CloseAction()
    object Cancelled : CloseAction()
    object Ready : CloseAction()
    object Failed : CloseAction()
    object Back: CloseAction()
    /** The dashboard menu's settings press (DashboardMenuFragment.openSettings): DispatchRouter hands it to each SettingsOpener. */
    object Success : CloseAction()
    /** What opens the settings sheet while it is registered with the mediator (the main screen, while started). */
    class SettingsOpener(val open: () -> Unit) : app.listeners.Listener
    data class WebViewClicked(val webViewParams: OpenRequest) : CloseAction()
    /**
     * Result is a plain class, so equality is by identity, unlike data class WebViewClicked.
     */
    class Result(val payload: InAppNotification) : CloseAction()
}
