/*
 * Routes an Action to the subscribers held by the inherited SubscriptionRegistry, with kind
 * choosing one action family: 0 for IdleAction, 1 for RouteUpdate, 2 for BottomSheetState, and any
 * other value for ScreenState2. accepts and onResult branch on the same kind numbers, so a change
 * to one mapping must be made in the other too. onResult looks up subscribers by callback class,
 * casts each one, and passes it Unit, the action itself or a field of the action. Unhandled
 * actions in a family are logged as UnsupportedOperationException rather than thrown.
 */
package app.dispatch2

import app.callbacks3.TypedCallback
import app.idle.IdleAction
import app.listeners.Action
import app.logging.AppLogger
import app.map.ui.Callback
import app.notification.ActionListener
import app.route.event.RouteUpdate
import app.sheet.ScreenState2
import app.ui.event.Dispatcher
import bottomsheet2.BottomSheetState
import driver.navigation.EventHandler

// kind selects which family of actions this instance routes to its subscribers
class ActionForwarder(@JvmField val kind: Int) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        when (kind) {
            0 -> when (action) {
                IdleAction.Requested -> subscribersOf(TypedCallback.ClearDialogs::class).forEach { (it as TypedCallback.ClearDialogs).dispatch(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            1 -> when (action) {
                is RouteUpdate.RouteUpdateEvent -> {
                    // Kind 1 passes the whole event, not a field of it, to each handler's
                    // function. A RouteUpdate that is not a RouteUpdateEvent matches no branch and
                    // is dropped without a log.
                    subscribersOf(EventHandler.SingleArgHandler::class)
                        .forEach {
                            val handler = (it as EventHandler.SingleArgHandler).handler as (Action) -> Unit
                            handler.invoke(action)
                        }
                }
            }
            2 -> when (action) {
                is BottomSheetState.BottomSheetPeekHeightChanged -> subscribersOf(Dispatcher.PositionChanged::class).forEach { (it as Dispatcher.PositionChanged).dispatch(action.peekHeight) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
            else -> when (action) {
                ScreenState2.Default -> subscribersOf(Callback.ClickAction::class).forEach { (it as Callback.ClickAction).dispatch(Unit) }
                else -> AppLogger.e(UnsupportedOperationException("Action $action is not supported"))
            }
        }
    }

    override fun accepts(action: Action): Boolean = when (kind) {
        0 -> action is IdleAction
        1 -> action is RouteUpdate
        2 -> action is BottomSheetState
        else -> action is ScreenState2
    }
}
