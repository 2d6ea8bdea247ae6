/*
 * Parcelable holder for one optional text, written as a single nullable string so a null text
 * survives the round trip.
 */
package app.orderoffer2

import android.os.Parcel
import android.os.Parcelable

data class RideBooster(
    val text: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RideBooster> {
            // Reads the fields in the same order that writeToParcel writes them.
            override fun createFromParcel(parcel: Parcel) = RideBooster(
                text = parcel.readString()
            )

            override fun newArray(size: Int) = arrayOfNulls<RideBooster>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }
}
