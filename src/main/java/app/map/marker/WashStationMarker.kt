package app.map.marker

/**
 * Has the same shape as GasStationMarker, without the fuel and fluid flags.
 */
data class WashStationMarker(
    val marker: Marker,
    val isAvailable: Boolean,
    val minZoom: Float?
)
