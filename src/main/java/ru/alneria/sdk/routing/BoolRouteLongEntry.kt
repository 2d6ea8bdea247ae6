/*
 * Holds one entry: a route point, a length and a boolean value.
 */
package ru.alneria.sdk.routing

public data class BoolRouteLongEntry(
    public val point: RoutePoint,
    public val length: RouteDistance,
    public val value: Boolean
) {
    public companion object
}
