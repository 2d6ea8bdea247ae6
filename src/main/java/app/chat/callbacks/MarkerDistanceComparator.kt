/*
 * Orders wash station markers by Location.distanceTo distance from the camera's target point,
 * nearest first; both points are converted to locations again on every comparison.
 */
package app.chat.callbacks

import app.definition.toLocation
import app.map.model.MapCameraState
import app.map.marker.WashStationMarker

class MarkerDistanceComparator(
        private val cameraState: MapCameraState
) : Comparator<WashStationMarker> {

    override fun compare(o1: WashStationMarker, o2: WashStationMarker): Int {
        return compareValues(
                o1.marker.geoPoint.toLocation().distanceTo(cameraState.mapGeoPoint.toLocation()),
                o2.marker.geoPoint.toLocation().distanceTo(cameraState.mapGeoPoint.toLocation()),
        )
    }
}
