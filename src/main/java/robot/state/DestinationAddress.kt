/*
 * Models a destination as either a full address with an optional landmark and a Location2, or the
 * single Unavailable object.
 */
package robot.state

import location.model.Location2

sealed class DestinationAddress {
    data class Available(
        val city: String,
        val address: String,
        val landmark: String?,
        val location: Location2
    ) : DestinationAddress()

    object Unavailable : DestinationAddress() {
        override fun toString(): String {
            // Prints just the simple class name, since an object has no fields to show.
            return Unavailable::class.java.simpleName
        }
    }
}
