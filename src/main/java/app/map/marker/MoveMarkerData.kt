/*
 * Pairs a marker's previous state, which may be null, with its new one.
 */
package app.map.marker

data class MoveMarkerData(
    val oldMarker: Marker?,
    val newMarker: Marker
)
