package app.map.marker

/**
 * minZoom may be null. The gas and washer-fluid flags are independent of each other.
 */
data class GasStationMarker(
    val marker: Marker,
    val isAvailable: Boolean,
    val minZoom: Float?,

    val isGas: Boolean,
    val isWasherFluid: Boolean
)
