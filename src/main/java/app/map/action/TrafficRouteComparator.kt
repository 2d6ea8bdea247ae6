/*
 * Orders routes ascending by RouteUtils.getTrafficSeconds; elements must be TrafficRoute, or the
 * cast throws.
 */
package app.map.action

import ru.alneria.sdk.routing.TrafficRoute

class TrafficRouteComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(RouteUtils.getTrafficSeconds(o1 as TrafficRoute), RouteUtils.getTrafficSeconds(o2 as TrafficRoute))
    }
}
