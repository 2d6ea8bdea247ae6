/*
 * One attribute reading: its route point, distance and float value.
 */
package ru.alneria.sdk.routing

data class FloatRouteLongEntry(
    val point: RoutePoint,
    val length: RouteDistance,
    val value: Float
) {
    companion object
}
