/*
 * Carries the optional flat, entrance, entrance code and floor of a delivery address across
 * Android components as a Parcelable. Each field is a nullable string, written with writeString
 * and read back with readString in the same order.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable

data class Address(
    val flat: String?,
    val entrance: String?,
    val entranceCode: String?,
    val floor: String?,
) : Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them; reordering either side
     * would shift every value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(flat)
        parcel.writeString(entrance)
        parcel.writeString(entranceCode)
        parcel.writeString(floor)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel) = Address(parcel)
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
