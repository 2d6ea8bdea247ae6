/*
 * Pairs a route camera with its point on the route.
 */
package ru.alneria.sdk.routing

data class CameraRouteEntry(
    val point: RoutePoint,
    val value: RouteCamera,
) {
    companion object
}
