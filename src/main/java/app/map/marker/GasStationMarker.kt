/*
 * Describes a station marker with availability, optional minimum zoom, and gas and washer-fluid
 * flags.
 */
package app.map.marker

data class GasStationMarker(
    @JvmField val marker: Marker,
    @JvmField val isAvailable: Boolean,
    @JvmField val minZoom: Float?,

    @JvmField val isGas: Boolean,
    @JvmField val isWasherFluid: Boolean
)
