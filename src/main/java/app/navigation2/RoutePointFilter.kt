/*
 * Decides whether a position of type T has passed the given route points.
 */
package app.navigation2

import ru.alneria.sdk.routing.RoutePoint

interface RoutePointFilter<T> {
    fun isPassed(points: List<RoutePoint>?, currentPosition: T?): Boolean
}
