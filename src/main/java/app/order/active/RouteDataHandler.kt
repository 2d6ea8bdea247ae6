/*
 * Refreshes the fragment's map padding first, then passes each new route data to the map view when
 * that view exists.
 */
package app.order.active

import app.map.marker.DrawRouteData

class RouteDataHandler(private val fragment: ActiveOrderFragment) : Function1<DrawRouteData, Unit> {

    override fun invoke(routeData: DrawRouteData) {
        fragment.refreshMapPadding()
        val mapView = fragment.mapView
        if (mapView != null) mapView.setActionListener(routeData) else fragment.mapView?.clearRoute()
    }
}
