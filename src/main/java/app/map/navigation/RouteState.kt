/*
 * Route states are idle, loaded with an initial navigation state that defaults to an idle route
 * event, or a better route found or dismissed.
 */
package app.map.navigation

import app.route.event.RouteEvent

sealed class RouteState {

    object IdleRouteState : RouteState()

    class LoadedRouteState(
        val initialState: NavigationState = NavigationState(RouteEvent.RouteEventIdle),
    ) : RouteState()

    sealed class BetterRouteState : RouteState() {
        class BetterRouteFound(val betterRoute: RouteEvent.RouteRevision) : BetterRouteState()
        object BetterRouteDismissed : BetterRouteState()
    }
}
