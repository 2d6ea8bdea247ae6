/*
 * Writes a Location2 to a Parcel as latitude, longitude, then the mock flag as 1 or 0, matching
 * LocationReader's order.
 */
package location.model

import android.os.Parcel

class LocationWriter(private val parcel: Parcel) : (Location2) -> Unit {
    override fun invoke(location: Location2) {
        parcel.writeDouble(location.latitude)
        parcel.writeDouble(location.longitude)
        parcel.writeInt(if (location.fromMockProvider) 1 else 0) // write boolean as int
    }
}
