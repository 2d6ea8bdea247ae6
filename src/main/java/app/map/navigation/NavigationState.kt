/*
 * Wraps the route event that describes a better route.
 */
package app.map.navigation

import app.route.event.RouteEvent

data class NavigationState(val betterRoute: RouteEvent)
