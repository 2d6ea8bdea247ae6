/*
 * One entry: route position, a RouteDistance length and the lane sign value.
 */
package ru.alneria.sdk.routing

public data class LaneSignRouteLongEntry(
    val point: RoutePoint,
    val length: RouteDistance,
    val value: RouteLaneSign,
) {
    companion object
}
