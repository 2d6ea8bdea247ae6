/*
 * Pairs a traffic route with the route point it starts from, as plain data.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RoutePoint
import ru.alneria.sdk.routing.TrafficRoute

data class BetterRouteInfo(
    val trafficRoute: TrafficRoute,
    val startPoint: RoutePoint
) {
    companion object
}
