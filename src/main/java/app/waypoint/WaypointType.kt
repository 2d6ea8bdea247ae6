package app.waypoint

/**
 * Role of a waypoint; Waypoint2.type always holds one of these.
 */
enum class WaypointType {
    SOURCE,
    DESTINATION,
    RETURN
}
