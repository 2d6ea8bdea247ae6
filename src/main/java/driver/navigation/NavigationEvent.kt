/*
 * Defines the navigation events as a closed set of Action subtypes, so a when over NavigationEvent
 * can be exhaustive. Objects carry no data. Each class carries one payload, such as a route name,
 * speed limit, maneuver, route estimate or in-app notification. Two sealed subtypes group the
 * state events, and the stop, pause, start, resume, exit and route-update events.
 */
package driver.navigation

import app.listeners.Action
import app.notification.InAppNotification
import app.route.event.RouteEvent
import app.route.event.SpeedLimit

sealed class NavigationEvent : Action {
    object ReadyEvent : NavigationEvent()
    object ClearEvent : NavigationEvent()
    class RouteNameEvent(val routeName: String) : NavigationEvent()
    class AddressEvent(val address: String) : NavigationEvent()
    class PointEvent(val point: SpeedLimit) : NavigationEvent()
    class ManeuverEvent(val maneuver: NavigatorManeuverInstruction) : NavigationEvent()
    class EstimatedRouteEvent(val estimatedRoute: EstimatedRouteData) : NavigationEvent()
    class OfferEvent(val offer: InAppNotification) : NavigationEvent()
    sealed class NavigationStateEvent : NavigationEvent() {
        object IdleState : NavigationStateEvent()
        object ActiveState : NavigationStateEvent()
        class FlagState(val enabled: Boolean) : NavigationStateEvent()
        sealed class FlaggedState(val enabled: Boolean) : NavigationStateEvent()
        /**
         * The parameter defaults to false, so EnabledState() has enabled set to false.
         */
        class EnabledState(isEnabled: Boolean = false) : FlaggedState(isEnabled)
        class DisabledState(isDisabled: Boolean) : FlaggedState(isDisabled)
        object FinishedState : NavigationStateEvent()
    }

    /**
     * The subclasses below sit beside this type, not inside it, so they're named
     * NavigationEvent.StopEvent and so on.
     */
    sealed class ObjectNavigationEvent : NavigationEvent()
    object StopEvent : ObjectNavigationEvent()
    object PauseEvent : ObjectNavigationEvent()
    object StartEvent : ObjectNavigationEvent()
    object ResumeEvent : ObjectNavigationEvent()
    object ExitEvent : ObjectNavigationEvent()
    class RouteUpdateEvent(val payload: RouteEvent) : ObjectNavigationEvent()
}
