/*
 * Immutable value pairing a route point and distance with a transfer.
 */
package ru.alneria.sdk.routing

data class PublicTransportTransferRouteLongEntry(
    val point: RoutePoint,
    val length: RouteDistance,
    val value: PublicTransportTransfer
) {
    companion object
}
