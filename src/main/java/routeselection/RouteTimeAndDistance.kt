package routeselection

/** A route's expected time and distance, as the route-selection events send them. */
data class RouteTimeAndDistance(val time: Int, val distance: Int)
