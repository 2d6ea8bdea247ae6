/*
 * Holds a pickup address string with optional coordinates and moves them through a Parcel.
 * DorraTor2 writes and reads this object inline, inside its own parcel data.
 */
package app.order7

import android.os.Parcel
import android.os.Parcelable

data class PickupAddress(
        @JvmField val address: String?,
        @JvmField val latitude: Double?,
        @JvmField val longitude: Double?
): Parcelable {
    override fun describeContents() = 0

    override fun toString() =
            "DorraTorPickupAddress(address=$address, latitude=$latitude, longitude=$longitude)"

    /**
     * The layout is the address string, then a marker and a double for latitude, then a marker and
     * a double for longitude.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(address)
        // Each coordinate has its own marker, so latitude 55.7 with no longitude writes 1, 55.7,
        // 0.
        if (latitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(latitude)
        }
        if (longitude == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(longitude)
        }
    }

    companion object CREATOR : Parcelable.Creator<PickupAddress> {
        override fun createFromParcel(parcel: Parcel): PickupAddress {
            val address = parcel.readString()
            // The coordinates must be read in the same order as they were written, latitude first,
            // or the values swap.
            val latitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            val longitude = if (parcel.readInt() == 0) null else parcel.readDouble()
            return PickupAddress(address, latitude, longitude)
        }

        override fun newArray(size: Int) =
                arrayOfNulls<PickupAddress>(size)
    }

}
