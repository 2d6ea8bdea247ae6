/*
 * Top-level routing functions implemented in native code; the JVM sees them as static members of a
 * class named RoutingGlobal.
 */
@file:JvmName("RoutingGlobal")

package ru.alneria.sdk.routing

import ru.alneria.sdk.Context

/**
 * Returns the [RoadMacroGraph] of the given [Context].
 */
public external fun getRoadMacroGraph(context: Context): RoadMacroGraph

/**
 * Native; builds a geometry attribute from the full route geometry and a position on it.
 */
public external fun remainingRouteGeometry(
    fullRouteGeometry: GeoPointRouteAttribute,
    currentRoutePoint: RoutePoint,
): GeoPointRouteAttribute

public external fun routeMatchesTruckPassZonePasses(
    truckPassZoneIds: TruckPassZoneIdRouteLongAttribute,
    passZonePasses: List<TruckPassZonePass>,
): Boolean
