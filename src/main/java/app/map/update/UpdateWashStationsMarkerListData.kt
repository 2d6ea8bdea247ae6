/*
 * Pairs the wash-station markers to remove with the ones to add; both lists default to empty.
 */
package app.map.update

import app.map.marker.WashStationMarker

data class UpdateWashStationsMarkerListData(
    val removingList: List<WashStationMarker> = emptyList(),
    val addingList: List<WashStationMarker> = emptyList()
)
