/*
 * Holds one route estimate: meters, minutes, route index and whether it's active.
 */
package driver.navigation

data class EstimatedRoute(
    val distanceMeters: Int,
    val durationMinutes: Int,
    val routeIndex: Int,
    val isActiveRoute: Boolean
)
