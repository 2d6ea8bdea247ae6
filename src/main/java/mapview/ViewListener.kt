package mapview

/**
 * What a map screen is handed through MapView2.setViewListener; EmptyRouteListener is one that adds
 * nothing. RouteListener is the same type under the name the route files use.
 */
interface ViewListener

typealias RouteListener = ViewListener
