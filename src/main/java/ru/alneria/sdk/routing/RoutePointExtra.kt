/*
 * Orders and shifts route points by working directly on the millimeter counts of their distances.
 */
package ru.alneria.sdk.routing

public operator fun RoutePoint.compareTo(other: RoutePoint): Int = this.distance.compareTo(other.distance)

public operator fun RoutePoint.minus(distance: RouteDistance): RoutePoint = RoutePoint(RouteDistance(this.distance.millimeters - distance.millimeters))

public operator fun RoutePoint.plus(distance: RouteDistance): RoutePoint = RoutePoint(RouteDistance(this.distance.millimeters + distance.millimeters))

/**
 * Point minus point gives the gap as a distance, e.g. 800 mm minus 500 mm yields 300 mm.
 */
public operator fun RoutePoint.minus(other: RoutePoint): RouteDistance = RouteDistance(this.distance.millimeters - other.distance.millimeters)
