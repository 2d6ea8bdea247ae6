/*
 * Routes an Action to the listeners registered under one callback class, with the constructor's
 * mode picking the Action family served: LoadState for 0, SheetTransition for 1, Outcome for 2 and
 * Command for any other value. accepts reports that family, and onResult routes within it, finding
 * listeners by exact runtime class through the inherited getSubscribers. Unmatched actions are
 * logged as unsupported, except in mode 1, where they are dropped.
 */
package app.dispatch2

import logging.AppLogger as Logger2
import app.action.Outcome
import app.callback2.UnitCallback
import app.callbacks3.TypedCallback
import app.functional.UnitConsumer
import app.listeners.Action
import app.state4.LoadState
import app.ui.event.Dispatcher
import app.ui.sheet.SheetTransition
import error.handling.Command

class CategoryDispatcher(
    val mode: Int,
) : SubscriptionRegistry() {
    override fun onResult(action: Action) {
        // Mode is fixed per instance, and 7 and -1 alike take the else branch and serve Command.
        when (mode) {
            // Only Idle is routed (the choose-partner navigator's partner link); every other LoadState is logged as
            // unsupported.
            0 -> when (action) {
                is LoadState.Idle -> getSubscribers(TypedCallback.ChoosePartner::class).forEach {
                    // The cast holds because each listener is filed under its own item::class.
                    val listener = it as TypedCallback.ChoosePartner
                    listener.dispatch(Unit)
                }
                else -> {
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            1 -> when (action) {
                // ResetTransition is matched by equality, and with no fallback branch any other
                // SheetTransition reaches no one and is not logged.
                SheetTransition.ResetTransition -> getSubscribers(UnitCallback.SingleCallback::class).forEach {
                    val callback = it as UnitCallback.SingleCallback
                    callback.callback(Unit)
                }
            }
            2 -> when (action) {
                is Outcome.Deferred -> getSubscribers(TypedCallback.PermissionsFlow::class).forEach {
                    val listener = it as TypedCallback.PermissionsFlow
                    listener.dispatch(action.holder)
                }
                is Outcome.Immediate -> getSubscribers(TypedCallback.PermissionsFlowMessage::class).forEach {
                    val listener = it as TypedCallback.PermissionsFlowMessage
                    listener.dispatch(action.request)
                }
                else -> {
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
            else -> when (action) {
                // These equality-matched objects carry no data, so their listeners get Unit, while
                // the type-checked commands below forward their payload or error.
                Command.NoneCommand -> getSubscribers(TypedCallback.Tariffs::class).forEach {
                    val listener = it as TypedCallback.Tariffs
                    listener.dispatch(Unit)
                }
                Command.ResetCommand -> getSubscribers(UnitConsumer.ActionConsumer::class).forEach {
                    val listener = it as UnitConsumer.ActionConsumer
                    listener.consume(Unit)
                }
                is Command.DataCommand -> getSubscribers(Dispatcher.ItemSelected::class).forEach {
                    val listener = it as Dispatcher.ItemSelected
                    listener.dispatch(action.payload)
                }
                is Command.ErrorCommand -> getSubscribers(TypedCallback.SwitchingRobotError::class).forEach {
                    val listener = it as TypedCallback.SwitchingRobotError
                    listener.dispatch(action.error)
                }
                else -> {
                    // The exception is logged, not thrown, so the caller sees no failure.
                    val exception = UnsupportedOperationException("Action $action is not supported")
                    Logger2.e(exception)
                }
            }
        }
    }

    /**
     * Keep this mapping in step with onResult's, or an instance accepts actions it cannot route.
     */
    override fun accepts(action: Action): Boolean = when (mode) {
        0 -> action is LoadState
        1 -> action is SheetTransition
        2 -> action is Outcome
        else -> action is Command
    }
}
