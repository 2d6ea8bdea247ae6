/*
 * Pairs a route position with a transport type, which defaults to UNKNOWN.
 */
package ru.alneria.sdk.navigation

import ru.alneria.sdk.routing.TransportType

data class TransportTypeInfo (
    val routePosition: RoutePosition,

    val transportType: TransportType = TransportType.UNKNOWN
) {
        companion object
}
