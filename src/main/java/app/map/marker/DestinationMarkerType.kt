/*
 * Maps each destination marker kind to two drawable resources, one for a pickup point and one for
 * a destination point.
 */
package app.map.marker

import ru.zennomex.driver.R

enum class DestinationMarkerType(
    private val mapPickupMarkerIconResource: Int,
    private val mapDestinationMarkerIconResource: Int) {

    /**
     * This is the only kind whose pickup and destination icons differ.
     */
    DESTINATION_GEO_POINT(
        mapPickupMarkerIconResource = R.drawable.ic_map_point_a_marker_destination_point,
        mapDestinationMarkerIconResource = R.drawable.ic_map_point_b_marker_destination_point
    ),
    /**
     * This kind and the waypoint kind use the same drawable for both roles, so the role never
     * changes their icon.
     */
    DESTINATION_IRRELEVANT(
        mapPickupMarkerIconResource = R.drawable.ic_map_marker_destination_irrelevant,
        mapDestinationMarkerIconResource = R.drawable.ic_map_marker_destination_irrelevant
    ),
    DESTINATION_WAYPOINT(
        mapPickupMarkerIconResource = R.drawable.ic_map_waypoint,
        mapDestinationMarkerIconResource = R.drawable.ic_map_waypoint
    );

    fun getPickupIconResource() = mapPickupMarkerIconResource
    fun getDestinationIconResource() = mapDestinationMarkerIconResource
}
