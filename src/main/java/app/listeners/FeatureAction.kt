package app.listeners

import app.notification.InAppNotification
import app.screen.ScreenAction
import app.ui.margin.MarginChange

/**
 * Requests that a screen's part hands to the feature mediator (CombinedListener.onResult) for the
 * screen that hosts it: the map's bottom margin, in-app notifications, and the dialogs and deep
 * links that the status line opens. The margin, document, blocking-dialog and deep-link cases are
 * ScreenActions, which DispatchRouter routes.
 */
sealed class FeatureAction : Action {

    data class AddMargin(val change: MarginChange.AdditionMargin) : FeatureAction(), ScreenAction

    data class RemoveMargin(val change: MarginChange.RemovingMargin) : FeatureAction(), ScreenAction

    data class ShowNotification(val data: InAppNotification) : FeatureAction()

    data class RemoveNotificationsForClient(val clientId: String) : FeatureAction()

    object OpenUnsignedDocuments : FeatureAction(), ScreenAction

    object OpenBlockingDialog : FeatureAction(), ScreenAction

    data class OpenDeeplink(val url: String) : FeatureAction(), ScreenAction
}
