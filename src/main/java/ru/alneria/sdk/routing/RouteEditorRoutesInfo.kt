/*
 * Pairs a list of traffic routes with the route parameters that travel with them.
 */
package ru.alneria.sdk.routing

data class RouteEditorRoutesInfo(
    val routes: List<TrafficRoute>,
    val routeParams: RouteEditorRouteParams
) {
    companion object
}
