/*
 * Holds one attribute entry: a route position and the RouteInstruction there.
 */
package ru.alneria.sdk.routing

public data class InstructionRouteEntry(
    val point: RoutePoint,
    val value: RouteInstruction,
) {
    companion object
}
