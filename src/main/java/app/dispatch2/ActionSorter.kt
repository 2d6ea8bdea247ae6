package app.dispatch2

import app.callbacks3.SingletonState
import app.callbacks3.TypedCallback
import app.dialog2.ResultHandler
import app.flow.state.CallbackHandler
import app.flow.state.OrderState
import app.listeners.Action
import app.logging.AppLogger
import app.ui.event.Dispatcher
import app.ui.margin.BottomSheetEffect
import dispatch.DispatchEvent

// kind selects which family of actions this instance routes to its subscribers
class ActionSorter(@JvmField val kind: Int) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        when (kind) {
            0 -> when (action) {
                SingletonState.HiddenState -> subscribersOf(Dispatcher.OnSingletonHidden::class).forEach { (it as Dispatcher.OnSingletonHidden).deliver(Unit) }
                SingletonState.PendingState -> subscribersOf(TypedCallback.OnSingletonPending::class).forEach { (it as TypedCallback.OnSingletonPending).deliver(Unit) }
                SingletonState.ShownState -> subscribersOf(TypedCallback.OnSingletonShown::class).forEach { (it as TypedCallback.OnSingletonShown).deliver(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            // A non-BottomSheetEffect action is logged with a plain Exception. BottomSheetEffect
            // variants other than EffectWrapper are ignored without logging.
            1 -> when (val featureAction = action as? BottomSheetEffect) {
                null -> AppLogger.e(Exception("Cannot process featureAction $action"))
                is BottomSheetEffect.EffectWrapper -> subscribersOf(ResultHandler.OnResult::class).forEach { (it as ResultHandler.OnResult).deliver(featureAction.payload) }
                else -> {}
            }
            // OrderSelected passes its orderId to OnOrderOpened, while OrderDismissed reaches
            // OnOrderClosed with no id.
            2 -> when (action) {
                is OrderState.OrderSelected -> subscribersOf(CallbackHandler.OnOrderOpened::class).forEach { (it as CallbackHandler.OnOrderOpened).deliver(action.orderId) }
                is OrderState.OrderDismissed -> subscribersOf(CallbackHandler.OnOrderClosed::class).forEach { (it as CallbackHandler.OnOrderClosed).deliver(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            else -> when (action) {
                is DispatchEvent.Delegated -> subscribersOf(TypedCallback.OnWebViewClicked::class).forEach { (it as TypedCallback.OnWebViewClicked).deliver(action.delegate) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
        }
    }

    /**
     * Mirrors the kind branches of onResult: 0 singleton states, 1 bottom sheet effects, 2 order
     * states, and any other kind DispatchEvent.
     */
    override fun accepts(action: Action): Boolean =
        when (kind) {
            0 -> action is SingletonState
            1 -> action is BottomSheetEffect
            2 -> action is OrderState
            else -> action is DispatchEvent
        }
}
