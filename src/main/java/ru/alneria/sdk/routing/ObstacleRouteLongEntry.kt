/*
 * One entry: route position, a RouteDistance length and the Obstacle value.
 */
package ru.alneria.sdk.routing

public data class ObstacleRouteLongEntry(
    val point: RoutePoint,
    val length: RouteDistance,
    val value: Obstacle,
) {
    companion object
}
