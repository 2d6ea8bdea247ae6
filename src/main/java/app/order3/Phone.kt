/*
 * Parcelable phone number under BaseParcelable, written as one string and read back by the
 * companion.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable

data class Phone(
        val phoneNumber: String) : BaseParcelable() {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(phoneNumber)
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable needs;
     * createFromParcel throws NullPointerException through !! if the string read is null.
     */
    companion object CREATOR : Parcelable.Creator<Phone> {
        override fun createFromParcel(parcel: Parcel): Phone = Phone(parcel.readString()!!)

        override fun newArray(size: Int): Array<Phone?> = arrayOfNulls(size)
    }
}
