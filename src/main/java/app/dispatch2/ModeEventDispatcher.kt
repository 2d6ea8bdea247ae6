/*
 * Routes an Action to listeners by exact callback class, with mode choosing the family:
 * ProgressState for 0, WebViewAction for 1, ViewState for 2 and RequisitesState for any other
 * value. onResult handles the family that accepts admits, and it looks up listeners through the
 * inherited getSubscribers. Modes 0 and 1 log unmatched actions, while mode 2 and the remaining
 * modes ignore them silently.
 */
package app.dispatch2

import logging.AppLogger as Logger2
import app.callbacks3.TypedCallback
import app.flow.state.ProgressState
import app.listeners.Action
import app.notification.ActionListener
import app.state4.ViewState
import app.webview.WebViewAction
import requisites.RequisitesState

class ModeEventDispatcher(
    val mode: Int,
) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        when (mode) {
            0 -> when (action) {
                // The three progress objects are matched by equality, and each wakes a different
                // callback class with Unit; for example, IdleState reaches only Dashboard
                // listeners.
                ProgressState.ErrorState -> getSubscribers(TypedCallback.HelpMenu::class).forEach {
                    val listener = it as TypedCallback.HelpMenu
                    listener.dispatch(Unit)
                }
                ProgressState.IdleState -> getSubscribers(TypedCallback.Dashboard::class).forEach {
                    val listener = it as TypedCallback.Dashboard
                    listener.dispatch(Unit)
                }
                ProgressState.LoadingState -> getSubscribers(TypedCallback.UsefulInformation::class).forEach {
                    val listener = it as TypedCallback.UsefulInformation
                    listener.dispatch(Unit)
                }
                else -> {
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            1 -> when (action) {
                is WebViewAction.WebViewClicked -> getSubscribers(TypedCallback.OpenWebPage::class).forEach {
                    val listener = it as TypedCallback.OpenWebPage
                    listener.dispatch(action.webViewParams)
                }
                else -> {
                    // Any WebViewAction other than WebViewClicked is logged, not thrown.
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            2 -> when (action) {
                is ViewState.Content -> getSubscribers(ActionListener.ViewModelCallback::class).forEach {
                    val listener = it as ActionListener.ViewModelCallback
                    listener.dispatch(action.result)
                }
            }
            else -> when (action) {
                is RequisitesState.Loaded -> {
                    // A Loaded state fans out twice, in this order: ViewModelCallback listeners
                    // receive the result before any HideSelfEmployedBlocking listener runs.
                    getSubscribers(ActionListener.ViewModelCallback::class).forEach {
                        val listener = it as ActionListener.ViewModelCallback
                        listener.dispatch(action.result)
                    }
                    getSubscribers(TypedCallback.HideSelfEmployedBlocking::class).forEach {
                        val connector = it as TypedCallback.HideSelfEmployedBlocking
                        connector.dispatch(Unit)
                    }
                }
            }
        }
    }

    /**
     * This uses the same mode mapping as onResult, so any value above 2 admits RequisitesState.
     */
    override fun accepts(action: Action): Boolean = when (mode) {
        0 -> action is ProgressState
        1 -> action is WebViewAction
        2 -> action is ViewState
        else -> action is RequisitesState
    }
}
