/*
 * Parcelable holder for a nullable phone and name, written and read as two strings in that fixed
 * order so the parcel constructor can rebuild what writeToParcel produced.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable

data class Contact(
    val phone: String?,
    val name: String?,
) : Parcelable {

    /**
     * Phone must be read before name, matching the write order.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(phone)
        parcel.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel) = Contact(parcel)

            override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
        }
    }
}
