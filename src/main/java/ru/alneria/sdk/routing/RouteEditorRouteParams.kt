/*
 * Input for a route search: start, finish, options, and intermediate stops, which default to
 * empty.
 */
package ru.alneria.sdk.routing

data class RouteEditorRouteParams(
    val startPoint: RouteSearchPoint,
    val finishPoint: RouteSearchPoint,
    val routeSearchOptions: RouteSearchOptions,
    val intermediatePoints: List<RouteSearchPoint> = emptyList()
) {
    companion object
}
