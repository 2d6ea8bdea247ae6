/*
 * Wraps a route position as a Long, used by RouteEditor to select the active route.
 */
package ru.alneria.sdk.routing

data class RouteIndex(val value: Long) {
    companion object
}
