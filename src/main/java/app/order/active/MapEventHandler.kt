/*
 * Applies each marker type it receives as the map style, doing nothing while the map view is
 * absent.
 */
package app.order.active

import app.map.marker.DriverMarkerType as MarkerType

class MapEventHandler(private val fragment: ActiveOrderFragment) : Function1<MarkerType, Unit> {

    override fun invoke(it: MarkerType) {
        fragment.mapView?.setMapStyle(it)
    }
}
