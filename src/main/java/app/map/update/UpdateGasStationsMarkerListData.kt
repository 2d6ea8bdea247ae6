/*
 * Pairs the gas-station markers to remove with the ones to add; both lists default to empty.
 */
package app.map.update

import app.map.marker.GasStationMarker

data class UpdateGasStationsMarkerListData(
    val removingList: List<GasStationMarker> = emptyList(),
    val addingList: List<GasStationMarker> = emptyList()
)
