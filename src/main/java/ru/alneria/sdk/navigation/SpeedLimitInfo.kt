package ru.alneria.sdk.navigation

/**
 * Speed limit that applies from this route position onwards.
 */
data class SpeedLimitInfo (
    val routePosition: RoutePosition,

    /** Speed of the route section in meters per second */
    val speedLimit: Float = 0f
) {
        companion object
}
