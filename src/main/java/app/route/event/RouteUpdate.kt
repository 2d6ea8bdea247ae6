/*
 * Action types for route updates: either a better route was found, carrying its RouteRevision, or
 * there is none.
 */
package app.route.event

import app.listeners.Action

sealed class RouteUpdate : Action {
    sealed class RouteUpdateEvent : RouteUpdate() {
        class BetterRouteFound(val betterRoute: app.route.event.RouteEvent.RouteRevision) : RouteUpdateEvent()
        object NoBetterRoute : RouteUpdateEvent()
    }
}
