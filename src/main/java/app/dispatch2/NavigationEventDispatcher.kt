/*
 * Routes every AddressAction subtype to the listeners of one matching callback class, converting
 * the action's data on the way where a listener takes a different shape. Unlike the mode-based
 * dispatchers, one instance serves the whole AddressAction family, which accepts admits. Some
 * branches deliver only when a guard holds, and the rest fan out to every listener of their class.
 */
package app.dispatch2

import logging.AppLogger as Logger2
import app.address.AddressAction
import app.address.AddressSelectionResult
import app.address.SearchMode
import app.delivery.ui.ActionHandler
import app.listeners.Action
import app.map.ui.Callback
import app.ui.event.Dispatcher
import app.ui.margin.UuidConstants
import error.handling.FunctionConsumer
import error.handling.RobotTarget
import robot.state.RobotType2
import ui.sheet.ParcelableEvent
import ui.sheet.SheetEventHandler

class NavigationEventDispatcher : SubscriptionRegistry() {
    /**
     * Branches are type checks in a subject-less when, tried top to bottom, and the first match
     * wins.
     */
    override fun onResult(action: Action) {
        when {
            action is AddressAction.Close -> {
                getSubscribers(Dispatcher.Clicked::class).forEach {
                    val listener = it as Dispatcher.Clicked
                    listener.dispatch(Unit)
                }
            }
            action is AddressAction.FeatureStarted -> {
                getSubscribers(SheetEventHandler.AddressHandler::class).forEach {
                    val listener = it as SheetEventHandler.AddressHandler
                    // A fresh event is built for each listener, with showHelp taken from
                    // hasDescription.
                    val event = ParcelableEvent.EditAddress(showHelp = action.hasDescription)
                    listener.handler(event)
                }
            }
            action is AddressAction.AddressSelectionFinished -> {
                // Only HOME and DESTINATION map to a robot type, and any other SearchMode gives
                // null, after which the action is dropped without logging.
                val source = when (action.addressSelectionResult.source) {
                    SearchMode.HOME -> RobotType2.HOME
                    SearchMode.DESTINATION -> RobotType2.DESTINATION
                    else -> null
                }
                if (source != null) {
                    // Binding result lets the Selected branch read address after the smart cast.
                    // For example, source DESTINATION with Selected(A) sends
                    // AddressTarget(DESTINATION, A) to every RobotConsumer, Empty sends
                    // RobotOnlyTarget(DESTINATION), and any other result subtype sends nothing.
                    when (val result = action.addressSelectionResult) {
                        is AddressSelectionResult.Empty -> {
                            getSubscribers(FunctionConsumer.RobotConsumer::class).forEach {
                                val listener = it as FunctionConsumer.RobotConsumer
                                listener.listener(RobotTarget.RobotOnlyTarget(source))
                            }
                        }
                        is AddressSelectionResult.Selected -> {
                            getSubscribers(FunctionConsumer.RobotConsumer::class).forEach {
                                val listener = it as FunctionConsumer.RobotConsumer
                                listener.listener(RobotTarget.AddressTarget(source, result.address))
                            }
                        }
                    }
                }
            }
            action is AddressAction.AddressBottomSheetHeightChanged -> {
                getSubscribers(SheetEventHandler.IntHandler::class).forEach {
                    val listener = it as SheetEventHandler.IntHandler
                    listener.dispatch(action.height)
                }
            }
            action is AddressAction.PinPositionChanged -> {
                getSubscribers(Callback.PointAction::class).forEach {
                    val listener = it as Callback.PointAction
                    listener.dispatch(action.point)
                }
            }
            action is AddressAction.MoveToLocation -> {
                getSubscribers(Callback.SelectAction::class).forEach {
                    val listener = it as Callback.SelectAction
                    listener.dispatch(action.location)
                }
            }
            action is AddressAction.ComponentSelected  -> {
                // Only a selection whose componentKey equals UuidConstants.uuid is forwarded, and
                // other keys are ignored without logging.
                if (action.componentKey == UuidConstants.uuid) {
                    getSubscribers(ActionHandler.OnOrderSelected::class).forEach {
                        val listener = it as ActionHandler.OnOrderSelected
                        listener.dispatch(action.address)
                    }
                }
            }
            else -> {
                // AddressAction subtypes with no branch above are logged rather than thrown.
                val exception = UnsupportedOperationException("Action $action is not supported")
                Logger2.e(exception)
            }
        }
    }

    override fun accepts(action: Action): Boolean = action is AddressAction
}
