package ru.alneria.sdk.routing

import java.util.EnumSet

/**
 * The lane
 */
public data class RouteLane(
    /**
     * Route maneuver for this lane
     */
    public val routeManeuver: RouteLaneManeuver = RouteLaneManeuver.UNDEFINED,
    /**
     * Additional maneuvers which this lane can make
     */
    public val maneuvers: EnumSet<RouteLaneManeuver>,
    /**
     * Speed limit
     */
    public val speedLimit: Float = 0f,
    /**
     * Entering is prohibited
     */
    public val prohibited: Boolean = false,
    /**
     * Only Public transport may use this lane
     */
    public val onlyPublicTransport: Boolean = false,
) {
    /**
     * Empty companion object lets other files declare extensions on RouteLane.Companion; maneuvers
     * has no default, so every caller must pass it.
     */
    public companion object
}
