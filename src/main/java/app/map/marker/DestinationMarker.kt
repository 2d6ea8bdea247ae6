/*
 * Bundles a marker with its icon kind and its pickup or destination role.
 */
package app.map.marker

data class DestinationMarker(
    @JvmField val marker: Marker,
    @JvmField val destinationMarkerType: DestinationMarkerType,
    @JvmField val orderStatusLocationType: OrderStatusLocationType
)
