/*
 * Reads a Location2 from a Parcel as two doubles followed by an int flag, in the same order
 * LocationWriter uses.
 */
package location.model

import android.os.Parcel

class LocationReader(private val parcel: Parcel) : () -> Location2 {
    override fun invoke(): Location2 {
        val latitude = parcel.readDouble()
        val longitude = parcel.readDouble()
        // Any value other than 1, including corrupt data, reads as false.
        val fromMockProvider = parcel.readInt() == 1 // boolean stored as 1 (true) or 0 (false)
        return Location2(latitude, longitude, fromMockProvider)
    }
}
