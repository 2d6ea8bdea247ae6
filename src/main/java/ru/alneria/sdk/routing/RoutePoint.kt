package ru.alneria.sdk.routing

/**
 * Position on the route measured as distance from the start
 */
public data class RoutePoint(
    /**
     * The distance
     */
    public val distance: RouteDistance,
) {
    /**
     * Empty companion allows extensions declared on RoutePoint.Companion.
     */
    public companion object
}
