/*
 * A one-method contract for drawing a route onto a supplied MapView2.
 */
package map.route

import mapview.MapView2

interface RouteRenderer {
    fun renderRoute(mapView: MapView2)
}
