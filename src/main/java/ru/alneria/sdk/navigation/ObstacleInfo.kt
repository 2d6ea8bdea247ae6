package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.Obstacle

/**
 * Obstacle object with corresponding position.
 */
public data class ObstacleInfo(

    /**
     * Position of obstacle.
     */
    val routePosition: RoutePosition,

    /**
     * Obstacle type.
     */
    val obstacle: Obstacle,
) {
    /**
     * Empty companion so extensions can be declared on ObstacleInfo.Companion.
     */
    public companion object
}
