package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.RouteSearchOptions
import ru.alneria.sdk.routing.RouteSearchPoint

/**
 * Route options.
 *
 * Contains point with type [RouteSearchPoint] and [RouteSearchOptions].
 */
public data class RouteBuildOptions(
    /**
     * Finish point with type [RouteSearchPoint].
     */
    val finishPoint: RouteSearchPoint,

    /**
     * Route options with type [RouteSearchOptions].
     */
    val routeSearchOptions: RouteSearchOptions,
) {

    /**
     * Empty companion exists so extension functions can be attached to RouteBuildOptions.Companion
     * by callers.
     */
    public companion object {}
}
