/*
 * Holds one attribute entry: a route position and its GeoPoint value.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.coordinates.GeoPoint

public data class GeoPointRouteEntry(
    val point: RoutePoint,
    val value: GeoPoint,
) {
    companion object
}
