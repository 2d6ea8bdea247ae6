/*
 * Holds a delivery source's address, contact and optional comment, and makes them Parcelable.
 * writeToParcel delegates to Address and Contact and then writes the comment. CREATOR reads them
 * back in that same order, so both sides must be changed together.
 */
package app.delivery

import android.os.Parcel
import android.os.Parcelable

data class SourceInfo(val address: Address, val contact: Contact, val comment: String?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The fields are written in the order address, contact, comment, and createFromParcel must
        // read them in exactly this sequence.
        address.writeToParcel(out, flags)
        contact.writeToParcel(out, flags)
        out.writeString(comment)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SourceInfo> = object : Parcelable.Creator<SourceInfo> {
            // The address and contact are rebuilt through their own CREATORs from the same parcel
            // position, and then the nullable comment is read.
            override fun createFromParcel(parcel: Parcel) = SourceInfo(
                address = Address.CREATOR.createFromParcel(parcel),
                contact = Contact.CREATOR.createFromParcel(parcel),
                comment = parcel.readString()
            )

            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            override fun newArray(size: Int): Array<SourceInfo?> = arrayOfNulls(size)
        }
    }
}
