package app.map.marker

/**
 * Carries both the icon set and whether this is the pickup or the destination end.
 */
data class DestinationMarker(
    val marker: Marker,
    val destinationMarkerType: DestinationMarkerType,
    val orderStatusLocationType: OrderStatusLocationType
)
