/*
 * Parcelable named stop with an address point type; the type is written as its enum name and
 * restored with valueOf.
 */
package app.orderoffer2

import android.os.Parcel
import android.os.Parcelable
import app.model2.AddressPointType

data class Waypoint(
    val name: String,
    val type: AddressPointType
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Waypoint> {
            // Fields are read in write order. A null string makes !! throw, and a name that
            // matches no AddressPointType makes valueOf throw.
            override fun createFromParcel(parcel: Parcel) = Waypoint(
                name = parcel.readString()!!,
                type = AddressPointType.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<Waypoint>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(type.name)
    }
}
