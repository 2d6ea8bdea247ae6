package route

/**
 * What a route can be built to: an order, a list of taxi houses or a point. The route handlers
 * tell them apart by type.
 */
interface RouteTarget
