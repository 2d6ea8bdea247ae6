/*
 * Parcelable for the delivery destination: the address, the contact, a free-text comment and
 * whether returns go only through the call center. Address and Contact are written inline with no
 * null marker, so the reader calls their creators directly, in the same order.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable

data class DestinationInfo(
    val address: Address,
    val contact: Contact,
    val comment: String?,
    val isReturnOnlyThroughCallCenter: Boolean
) : Parcelable {

    constructor(parcel: Parcel) : this(
        Address.CREATOR.createFromParcel(parcel),
        Contact.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            address.writeToParcel(this, flags)
            contact.writeToParcel(this, flags)
            writeString(comment)
            // The boolean is stored as 1 or 0, and the reader treats any non-zero int as true.
            writeInt(if (isReturnOnlyThroughCallCenter) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DestinationInfo> {
            override fun createFromParcel(parcel: Parcel) = DestinationInfo(parcel)

            override fun newArray(size: Int): Array<DestinationInfo?> = arrayOfNulls(size)
        }
    }
}
