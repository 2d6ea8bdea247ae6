/*
 * Combines a rider's animated marker with its state kind and an alert flag.
 */
package app.map.marker

data class RiderMarker(
    @JvmField val animatedMarker: AnimatedMarker,
    val riderMarkerType: RiderMarkerType,
    val alert: Boolean
)
