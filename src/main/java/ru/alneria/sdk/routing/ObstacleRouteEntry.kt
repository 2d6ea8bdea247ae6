/*
 * Holds one attribute entry: a route position and its Obstacle value.
 */
package ru.alneria.sdk.routing

public data class ObstacleRouteEntry(
    val point: RoutePoint,
    val value: Obstacle,
) {
    companion object
}
