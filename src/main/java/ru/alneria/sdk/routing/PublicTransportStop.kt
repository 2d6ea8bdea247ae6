/*
 * Immutable value pairing a stop's name with its geographic coordinates; the empty companion lets
 * extensions attach to the type.
 */
package ru.alneria.sdk.routing

import ru.alneria.sdk.coordinates.GeoPoint

data class PublicTransportStop(
    /**
     * Stop name.
     */
    val name: String,
    /**
     * Stop coordinates.
     */
    val coordinates: GeoPoint
) {
    companion object
}
