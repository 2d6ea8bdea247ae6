/*
 * Turns an optional route into drawing data. A missing route or one with no points gives null;
 * otherwise the route's points and its day and night colours become a polyline.
 */
package app.activeorder.mapping

import app.common.Optional
import app.map.marker.CMPolyline
import app.map.marker.DrawRouteData
import app.order.model.Route as Route2
import polygons.PolylineAppearance
import oj.i_2

class RouteOptionalMapper : i_2<Optional<Route2>, DrawRouteData?> {

    override fun apply(routeOptional: Optional<Route2>): DrawRouteData? {
        val route = routeOptional.value
            ?.takeIf { it.points.isNotEmpty() } ?: return null
        val polyline = CMPolyline(route.points, 6, PolylineAppearance(route.colorDay, route.colorNight))
        return DrawRouteData(polyline, false)
    }
}
