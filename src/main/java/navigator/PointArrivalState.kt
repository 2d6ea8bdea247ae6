package navigator

/**
 * The order's current intermediate point: its title and whether the driver is on it.
 */
data class PointArrivalState(val title: String, val isOnPoint: Boolean)
