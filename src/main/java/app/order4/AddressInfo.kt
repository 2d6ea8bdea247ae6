/*
 * Holds an address's type code, text and metro name, and writes them to a Parcel as one int and
 * two strings that createFromParcel reads back in the same order.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class AddressInfo(
    val addressType: Int,
    @JvmField val addressText: String,
    val metroName: String
) : Parcelable {
    /**
     * Fields are written bare, with no null markers, because all three are non-null; the reader
     * force-unwraps both strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addressType)
        parcel.writeString(addressText)
        parcel.writeString(metroName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AddressInfo> {
        /**
         * Address.CREATOR calls this at the point where Address wrote these fields inline.
         */
        override fun createFromParcel(parcel: Parcel): AddressInfo {
            return AddressInfo(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AddressInfo?> {
            return arrayOfNulls(size)
        }
    }
}
