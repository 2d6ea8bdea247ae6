/*
 * Parcelable for where a returned delivery goes: address, contact and an optional comment, laid
 * out like DestinationInfo without its trailing flag. DeliveryInfoC2C writes this layout only
 * after a presence marker of 1.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable

data class ReturnInfo(
    val address: Address,
    val contact: Contact,
    val comment: String?,
) : Parcelable {

    /**
     * Reads address, contact and comment in the same order as writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        Address.CREATOR.createFromParcel(parcel),
        Contact.CREATOR.createFromParcel(parcel),
        parcel.readString(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            address.writeToParcel(this, flags)
            contact.writeToParcel(this, flags)
            writeString(comment)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReturnInfo> {
            override fun createFromParcel(parcel: Parcel) = ReturnInfo(parcel)

            override fun newArray(size: Int): Array<ReturnInfo?> = arrayOfNulls(size)
        }
    }
}
