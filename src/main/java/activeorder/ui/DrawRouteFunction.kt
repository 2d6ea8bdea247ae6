package activeorder.ui

import app.common.Optional
import app.map.api.entity.objects.DrawRouteData
import app.activeorder.mapping.RouteOptionalMapper

internal class DrawRouteFunction(private val routeOptionalMapper: RouteOptionalMapper) :
        (Optional<*>) -> DrawRouteData {

    /**
     * Every Optional, empty included, goes to the mapper unchanged; no filtering happens here.
     */
    override fun invoke(p1: Optional<*>): DrawRouteData {
        return routeOptionalMapper.apply(p1)
    }

}
