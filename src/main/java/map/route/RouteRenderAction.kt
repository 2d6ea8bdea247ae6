/*
 * A DismissListener whose onResult callback asks the renderer to draw the route onto the held map
 * view.
 */
package map.route

import mapview.DismissListener
import mapview.MapView2

class RouteRenderAction(
    private val renderer: RouteRenderer,
    private val routeMap: MapView2
) : DismissListener {
    override fun onResult() {
        renderer.renderRoute(mapView = routeMap)
    }
}
