package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RoadType

/**
 * Type of the road.
 */
public data class RoadTypeInfo(
    /**
     * Position in route where the road starts that has the same [RoadType].
     */
    val routePosition: RoutePosition,

    /**
     * Road type.
     */
    val roadType: RoadType = RoadType.UNKNOWN,
) {

    /**
     * Empty companion lets callers declare extensions like RoadTypeInfo.Companion.from().
     */
    public companion object {}
}
