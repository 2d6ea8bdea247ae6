/*
 * Routes an Action to listeners by exact callback class, with mode picking one of five families:
 * SelfEmployedDialogState, NotificationEvent, ViewAction and ScreenState2 for 0 to 3, and
 * DialogResult for any other value. accepts admits that family, and onResult routes within it
 * through the inherited getSubscribers. Notification events are further split by client id and
 * dialog results by a callback key, so one action may reach only some of a class's listeners, or
 * none. Unmatched actions in modes 1 and 3 and in the dialog mode are logged, while modes 0 and 2
 * drop them.
 */
package app.dispatch2

import logging.AppLogger as Logger2
import app.callbacks3.TypedCallback
import app.dialog2.ResultHandler
import app.dialog3.DialogButtonAction
import app.dialog3.DialogResult
import app.listeners.Action
import app.map.state.ScreenState2
import app.notification.ActionListener
import app.notification.NotificationEvent
import app.selfemployed.dialog.SelfEmployedDialogState
import app.share.OpenRequest
import app.share.ShareTarget
import app.ui.event.Dispatcher
import app.view.action.ViewAction
import driver.navigation.EventHandler

class MultiModeDispatcher(
    val mode: Int,
) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        // In the dialog branch, each result type fires only button actions whose dialogCallbackKey
        // equals the result's, pairing Positive with PositiveAction, Negative with NegativeAction,
        // Cancel with NeutralAction and Neutral with EmptyAction. For example, with PositiveAction
        // subscribers keyed a and b, a PositiveResult keyed b invokes only the second, and a key
        // no subscriber holds invokes nothing.
        when (mode) {
            0 -> when (action) {
                // The no-requisites blocking sheet's add-data button: the payout requisites' sheet opens over it (saved
                // requisites hide it, ModeEventDispatcher's RequisitesState.Loaded).
                is SelfEmployedDialogState.DialogDismissed -> getSubscribers(TypedCallback.Requisites::class).forEach {
                    val listener = it as TypedCallback.Requisites
                    listener.dispatch(Unit)
                }
                is SelfEmployedDialogState.DialogVisible -> getSubscribers(TypedCallback.OpenWebPage::class).forEach {
                    val listener = it as TypedCallback.OpenWebPage
                    // Passes selfEmployedStatus, wrapped in ShareTarget.Type and
                    // OpenRequest.OpenSource, through callback rather than dispatch.
                    listener.callback(OpenRequest.OpenSource(ShareTarget.Type(action.selfEmployedStatus, "")))
                }
            }
            1 -> when (action) {
                is NotificationEvent.ActionClicked -> {
                    // Client ids are compared as exact strings, and this inner when has no
                    // fallback, so an unknown id skips this step without logging.
                    when (action.clientId) {
                        "b\$a" -> {
                            getSubscribers(ResultHandler.Variants.PrimaryText::class).forEach {
                                val previous = it as ResultHandler.Variants.PrimaryText
                                previous.handler(action.notificationId)
                            }
                        }
                    }
                    // The payload is copied to a local so that isNullOrEmpty can smart-cast it to
                    // a non-null String. This step runs for every client id and skips null or
                    // empty payloads, so an unknown id with payload x fires only TextChanged
                    // listeners.
                    val payload = action.payload
                    if (!payload.isNullOrEmpty()) {
                        getSubscribers(Dispatcher.TextChanged::class).forEach {
                            val listener = it as Dispatcher.TextChanged
                            listener.callback(payload)
                        }
                    }
                }
                is NotificationEvent.Shown -> {
                    // A Shown event whose id matches neither string reaches no listener.
                    when (action.clientId) {
                        "b\$a" -> {
                            getSubscribers(ResultHandler.Variants.SecondaryText::class).forEach {
                                val previous = it as ResultHandler.Variants.SecondaryText
                                previous.handler(action.notificationId)
                            }
                        }
                        "NAVIGATION_ROUTES_NOT_FOUND_CLIENT_ID" -> {
                            getSubscribers(EventHandler.GenericHandler.StringHandler::class).forEach {
                                val listener = it as EventHandler.GenericHandler.StringHandler
                                listener.dispatch(action.notificationId)
                            }
                        }
                    }
                }
                is NotificationEvent.Hidden -> {
                    when (action.clientId) {
                        "b\$a" -> {
                            getSubscribers(ResultHandler.Variants.HideAction::class).forEach {
                                val filter = it as ResultHandler.Variants.HideAction
                                // The hide event carries both the notification id and its
                                // hideSource, bundled in HideData.
                                filter.handler(ResultHandler.Variants.HideAction.HideData(action.notificationId, action.hideSource))
                            }
                        }
                    }
                }
                else -> {
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            // There is no fallback here, so other ViewAction values are ignored.
            2 -> when (action) {
                is ViewAction.ItemsChanged -> getSubscribers(ActionListener.ViewModelCallback::class).forEach {
                    val listener = it as ActionListener.ViewModelCallback
                    listener.dispatch(action.items)
                }
                is ViewAction.ErrorChanged -> getSubscribers(ActionListener.StringCallback::class).forEach {
                    val listener = it as ActionListener.StringCallback
                    listener.dispatch(action.error)
                }
            }
            3 -> {
                when (action) {
                    // These are equality matches: LoadingState goes to Cancelled listeners and
                    // EmptyState to Confirmed ones, each with Unit.
                    ScreenState2.LoadingState -> {
                        getSubscribers(Dispatcher.Cancelled::class).forEach {
                            val connector = it as Dispatcher.Cancelled
                            connector.dispatch(Unit)
                        }
                    }
                    ScreenState2.EmptyState -> {
                        getSubscribers(Dispatcher.Confirmed::class).forEach {
                            val listener = it as Dispatcher.Confirmed
                            listener.dispatch(Unit)
                        }
                    }
                    else -> {
                        val exception = UnsupportedOperationException("Action $action is not supported")
                        Logger2.e(exception)
                    }
                }
            }
            else -> when (action) {
                is DialogResult.PositiveResult -> getSubscribers(DialogButtonAction.PositiveAction::class)
                    .filter { (it as DialogButtonAction.PositiveAction).dialogCallbackKey == action.dialogCallbackKey }
                    .forEach { (it as DialogButtonAction.PositiveAction).invokeAction() }
                is DialogResult.NegativeResult -> getSubscribers(DialogButtonAction.NegativeAction::class)
                    .filter { (it as DialogButtonAction.NegativeAction).dialogCallbackKey == action.dialogCallbackKey }
                    .forEach { (it as DialogButtonAction.NegativeAction).invokeAction() }
                is DialogResult.CancelResult -> getSubscribers(DialogButtonAction.NeutralAction::class)
                    .filter { (it as DialogButtonAction.NeutralAction).dialogCallbackKey == action.dialogCallbackKey }
                    .forEach { (it as DialogButtonAction.NeutralAction).invokeAction() }
                is DialogResult.NeutralResult -> getSubscribers(DialogButtonAction.EmptyAction::class)
                    .filter { (it as DialogButtonAction.EmptyAction).dialogCallbackKey == action.dialogCallbackKey }
                    .forEach { (it as DialogButtonAction.EmptyAction).invokeAction() }
                else -> {
                    // Any DialogResult outside the four subtypes above is logged, not thrown.
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
        }
    }

    /**
     * This is the same mapping as onResult: 3 admits ScreenState2, and 4 and above, or any
     * negative mode, admit DialogResult.
     */
    override fun accepts(action: Action): Boolean = when (mode) {
        0 -> action is SelfEmployedDialogState
        1 -> action is NotificationEvent
        2 -> action is ViewAction
        3 -> action is ScreenState2
        else -> action is DialogResult
    }
}
