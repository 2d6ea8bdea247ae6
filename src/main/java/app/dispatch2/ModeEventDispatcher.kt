package app.dispatch2

import api.logs.Logger2
import app.callbacks3.TypedCallback
import app.flow.state.ProgressState
import app.listeners.Action
import app.notification.ActionListener
import app.state4.ViewState
import app.webview.WebViewAction
import requisites.RequisitesState

/**
 * The mode chooses the family: 0 progress states, 1 web view actions, 2 view states, and any other
 * value requisites states.
 */
class ModeEventDispatcher(
    val mode: Int,
) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        when (mode) {
            0 -> when (action) {
                // Progress states are matched with equals, not by type.
                ProgressState.ErrorState -> getSubscribers(TypedCallback.ErrorStateHandler::class).forEach {
                    val listener = it as TypedCallback.ErrorStateHandler
                    listener.dispatch(Unit)
                }
                ProgressState.IdleState -> getSubscribers(TypedCallback.IdleStateHandler::class).forEach {
                    val listener = it as TypedCallback.IdleStateHandler
                    listener.dispatch(Unit)
                }
                ProgressState.LoadingState -> getSubscribers(TypedCallback.LoadingStateHandler::class).forEach {
                    val listener = it as TypedCallback.LoadingStateHandler
                    listener.dispatch(Unit)
                }
                else -> {
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            1 -> when (action) {
                is WebViewAction.WebViewClicked -> getSubscribers(TypedCallback.CompositeHandlerJ0::class).forEach {
                    val listener = it as TypedCallback.CompositeHandlerJ0
                    listener.dispatch(action.webViewParams)
                }
                else -> {
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            // Mode 2 and the default mode have no else branch, so other subtypes are ignored
            // without logging.
            2 -> when (action) {
                is ViewState.Content -> getSubscribers(ActionListener.ViewModelCallback::class).forEach {
                    val listener = it as ActionListener.ViewModelCallback
                    listener.dispatch(action.result)
                }
            }
            else -> when (action) {
                is RequisitesState.Loaded -> {
                    // ViewModelCallback subscribers get the result before any
                    // RequisitesLoadedHandler is notified.
                    getSubscribers(ActionListener.ViewModelCallback::class).forEach {
                        val listener = it as ActionListener.ViewModelCallback
                        listener.dispatch(action.result)
                    }
                    getSubscribers(TypedCallback.RequisitesLoadedHandler::class).forEach {
                        val connector = it as TypedCallback.RequisitesLoadedHandler
                        connector.dispatch(Unit)
                    }
                }
            }
        }
    }

    override fun accepts(action: Action): Boolean = when (mode) {
        0 -> action is ProgressState
        1 -> action is WebViewAction
        2 -> action is ViewState
        else -> action is RequisitesState
    }
}
