/*
 * Models a home as either an address string with a Location2, or the single Unavailable object.
 */
package robot.state

import location.model.Location2

sealed class HomeAddress {
    data class Available(
        val address: String,
        val location: Location2
    ) : HomeAddress()

    object Unavailable : HomeAddress() {
        override fun toString(): String {
            return Unavailable::class.java.simpleName
        }
    }
}
