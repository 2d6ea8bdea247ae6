package app.waypoint

/**
 * Role of a waypoint; Waypoint.type always holds one of these.
 */
enum class WaypointType {
    SOURCE,
    DESTINATION,
    RETURN
}
