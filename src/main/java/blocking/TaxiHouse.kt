/*
 * Parcelable point with coordinates, a description and an address; BlockingDataPayload writes a
 * list of these inline, one after another, so each instance must consume exactly the four values
 * it writes.
 */
package blocking

import android.os.Parcel
import android.os.Parcelable

data class TaxiHouse(
    val latitude: Double,
    val longitude: Double,
    val description: String,
    val address: String
) : Parcelable {
    /**
     * Order is latitude, longitude, description, address; null strings make the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readDouble(),
        parcel.readDouble(),
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
        parcel.writeString(description)
        parcel.writeString(address)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TaxiHouse> {
        override fun createFromParcel(parcel: Parcel): TaxiHouse {
            return TaxiHouse(parcel)
        }

        override fun newArray(size: Int): Array<TaxiHouse?> {
            return arrayOfNulls(size)
        }
    }
}
