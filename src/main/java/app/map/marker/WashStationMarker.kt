/*
 * Describes a wash station marker with availability and an optional minimum zoom level.
 */
package app.map.marker

data class WashStationMarker(
    @JvmField val marker: Marker,
    @JvmField val isAvailable: Boolean,
    @JvmField val minZoom: Float?
)
