/*
 * Holds a route point, a distance and an integer value.
 */
package ru.alneria.sdk.routing

data class UIntRouteLongEntry(
    public val point: RoutePoint,
    public val length: RouteDistance,

    public val value: Int,
) {
    companion object
}
