/*
 * Describes one camera on a route by its purposes and two distance ranges.
 */
package ru.alneria.sdk.routing

import java.util.EnumSet

data class RouteCamera(
    val purposes: EnumSet<RouteCameraPurpose>,
    val rangeAgainst: RouteDistance,
    val rangeAlong: RouteDistance
) {
    companion object
}
