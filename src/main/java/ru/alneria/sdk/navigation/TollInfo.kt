/*
 * Pairs a route position with a toll flag, which defaults to false.
 */
package ru.alneria.sdk.navigation

data class TollInfo (
    val routePosition: RoutePosition,

    val toll: Boolean = false
) {
        companion object
}
