/*
 * Passes when the last route point's distance in whole meters, minus data, is at most 50. Null or
 * empty points, or null data, fail.
 */
package app.injection.factory

import app.navigation2.RoutePointFilter
import ru.alneria.sdk.routing.RoutePoint
import ru.alneria.sdk.routing.meters

class RouteDistanceChecker : RoutePointFilter<Int> {
    override fun isPassed(routePoints: List<RoutePoint>?, data: Int?): Boolean {
        val validatedPoints = routePoints.takeUnless { it.isNullOrEmpty() } ?: return false
        validatedPoints.last().let { lastPoint ->
            data?.let { target ->
                return lastPoint.distance.meters.toInt() - target <= 50
            }
        }
        return false
    }
}
