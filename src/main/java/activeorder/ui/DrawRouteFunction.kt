/*
 * Adapts RouteOptionalMapper to a Kotlin function: the Optional is cast without checking to an
 * Optional of Route, then mapped to DrawRouteData or null.
 */
package activeorder.ui

import app.common.Optional
import app.map.marker.DrawRouteData
import app.activeorder.mapping.RouteOptionalMapper
import app.order.model.Route

internal class DrawRouteFunction(private val routeOptionalMapper: RouteOptionalMapper) :
        (Optional<*>) -> DrawRouteData? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Optional<*>): DrawRouteData? {
        return routeOptionalMapper.apply(p1 as Optional<Route>)
    }

}
