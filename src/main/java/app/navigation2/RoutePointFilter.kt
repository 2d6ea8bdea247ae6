package app.navigation2

import ru.alneria.sdk.routing.RoutePoint

interface RoutePointFilter {
    /**
     * currentPosition may be null; the points are still checked.
     */
    fun isPassed(points: List<RoutePoint>, currentPosition: Int?): Boolean
}
