/*
 * Pairs the markers to remove with the ones to add; both lists default to empty.
 */
package app.map.update

import app.map.marker.Marker as MapMarker

data class UpdateMarkerListData(
    val removingList: List<MapMarker> = emptyList(),
    val addingList: List<MapMarker> = emptyList()
)
