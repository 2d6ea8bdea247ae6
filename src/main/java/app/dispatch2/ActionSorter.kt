/*
 * Routes actions to subscribers of the inherited SubscriptionRegistry by callback class, with kind
 * choosing the family: 0 for SingletonState, 1 for BottomSheetEffect, 2 for OrderState, and any
 * other value for DispatchAction. accepts and onResult must agree on these numbers. Each branch
 * looks up the subscribers of one callback type, casts them, and dispatches either Unit or a field
 * taken from the action. A subscriber therefore sees only that payload and never the action
 * itself.
 */
package app.dispatch2

import app.callbacks3.SingletonState
import app.callbacks3.TypedCallback
import app.dialog2.ResultHandler
import app.flow.state.CallbackHandler
import app.flow.state.OrderState
import app.listeners.Action
import app.notification.ActionListener
import app.logging.AppLogger
import app.ui.event.Dispatcher
import app.ui.margin.BottomSheetEffect
import dispatch.DispatchAction

// kind selects which family of actions this instance routes to its subscribers
class ActionSorter(@JvmField val kind: Int) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        when (kind) {
            0 -> when (action) {
                SingletonState.HiddenState -> subscribersOf(Dispatcher.Closed::class).forEach { (it as Dispatcher.Closed).dispatch(Unit) }
                SingletonState.PendingState -> subscribersOf(TypedCallback.ShowCodeScreen::class).forEach { (it as TypedCallback.ShowCodeScreen).dispatch(Unit) }
                SingletonState.ShownState -> subscribersOf(TypedCallback.PhotoModerationInfo::class).forEach { (it as TypedCallback.PhotoModerationInfo).dispatch(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            // Kind 1 uses a safe cast instead of matching on action. An action that is not a
            // BottomSheetEffect becomes null and is logged as a plain Exception, while a
            // BottomSheetEffect other than EffectWrapper is ignored without a log.
            1 -> when (val featureAction = action as? BottomSheetEffect) {
                null -> AppLogger.e(Exception("Cannot process featureAction $action"))
                is BottomSheetEffect.EffectWrapper -> subscribersOf(ActionListener.ViewModelCallback::class).forEach { (it as ActionListener.ViewModelCallback).dispatch(featureAction.payload) }
                else -> {}
            }
            // OrderSelected delivers its orderId to the string handler, while OrderDismissed
            // carries no data and sends Unit to the unit handler.
            2 -> when (action) {
                is OrderState.OrderSelected -> subscribersOf(CallbackHandler.StringCallbackHandler::class).forEach { (it as CallbackHandler.StringCallbackHandler).dispatch(action.orderId) }
                is OrderState.OrderDismissed -> subscribersOf(CallbackHandler.UnitCallbackHandler::class).forEach { (it as CallbackHandler.UnitCallbackHandler).dispatch(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            else -> when (action) {
                is DispatchAction.Delegate -> subscribersOf(TypedCallback.OpenWebPage::class).forEach { (it as TypedCallback.OpenWebPage).dispatch(action.delegate) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
        }
    }

    override fun accepts(action: Action): Boolean =
        when (kind) {
            0 -> action is SingletonState
            1 -> action is BottomSheetEffect
            2 -> action is OrderState
            else -> action is DispatchAction
        }
}
