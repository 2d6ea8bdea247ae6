/*
 * Orders gas station markers by Location.distanceTo distance from the camera's target point,
 * nearest first; both points are converted to locations again on every comparison.
 */
package app.chat.callbacks

import app.definition.toLocation
import app.map.model.MapCameraState
import app.map.marker.GasStationMarker

class PolygonDistanceComparator(
        private val cameraState: MapCameraState
) : Comparator<GasStationMarker> {

    override fun compare(o1: GasStationMarker, o2: GasStationMarker): Int {
        return compareValues(
                o1.marker.geoPoint.toLocation().distanceTo(cameraState.mapGeoPoint.toLocation()),
                o2.marker.geoPoint.toLocation().distanceTo(cameraState.mapGeoPoint.toLocation()),
        )
    }
}
