/*
 * Value object pairing a city, landmark and address text with a location.
 */
package app.address

import location.model.Location2 as Location

data class Address(
    val city: String,
    val landmark: String,
    val address: String,
    val location: Location
)
