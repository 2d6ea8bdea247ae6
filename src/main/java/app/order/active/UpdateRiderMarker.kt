/*
 * Moves the map view to the state of a given rider marker, or resets the view when the marker is
 * null.
 */
package app.order.active

import app.map.marker.RiderMarker

class UpdateRiderMarker(private val receiver: ActiveOrderFragment) : Function1<RiderMarker?, Unit> {

    override fun invoke(riderMarker: RiderMarker?) {
        if (riderMarker != null) {
            receiver.mapView?.setMapState(riderMarker)
        } else {
            receiver.mapView?.resetView()
        }
    }
}
