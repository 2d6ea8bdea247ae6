/*
 * Carries a phone number and an optional name as a Parcelable. writeToParcel writes phone then
 * name, and createFromParcel reads them in that order, asserting the phone non-null with !!.
 */
package app.waypoint

import android.os.Parcel
import android.os.Parcelable

data class Contact(val phone: String,
                   val name: String?): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(phone)
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<Contact> {
        override fun createFromParcel(parcel: Parcel): Contact = with(parcel) {
            Contact(
                    readString()!!,
                    readString())
        }

        override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
    }
}
