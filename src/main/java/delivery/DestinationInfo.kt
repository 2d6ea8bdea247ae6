/*
 * Describes a delivery destination: address, contact, comment and a flag for returns only through
 * the call center. It is mapped from JSON by Gson and parcelled for Android. The nested Address2
 * and Contact are written by their own writeToParcel behind a 1 or 0 presence int and read back
 * through their CREATORs, so their formats become part of this one. The field order and presence
 * ints in writeToParcel and the private Parcel constructor must stay in step.
 */
package delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DestinationInfo(
    @field:b_2("address")
    val addressText: Address2? = null,

    @field:b_2("contact")
    val contactText: Contact? = null,

    @field:b_2("comment")
    val commentText: String? = null,

    @field:b_2("isReturnOnlyThroughCallCenter")
    val isReturnOnlyThroughCallCenterText: Boolean? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (addressText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            addressText.writeToParcel(dest, flags)
        }

        if (contactText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contactText.writeToParcel(dest, flags)
        }

        // Unlike the other three fields, the comment is written as a plain string with no presence
        // int.
        dest.writeString(commentText)

        if (isReturnOnlyThroughCallCenterText == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isReturnOnlyThroughCallCenterText == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
            "DestinationInfo(address=$addressText, contact=$contactText, comment=$commentText, " +
                    "isReturnOnlyThroughCallCenter=$isReturnOnlyThroughCallCenterText)"

    /**
     * Consumes values in writeToParcel's order. For example, a null address with a present contact
     * reads 0, then 1 followed by Contact's two strings.
     */
    private constructor(parcel: Parcel) : this(

            if (parcel.readInt() == 0) null else {
                Address2.CREATOR.createFromParcel(parcel)
            },

            if (parcel.readInt() == 0) null else {
                Contact.CREATOR.createFromParcel(parcel)
            },

            parcel.readString(),

            if (parcel.readInt() == 0) null else {
                parcel.readInt() != 0
            })

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DestinationInfo> = object : Parcelable.Creator<DestinationInfo> {

            override fun createFromParcel(p1: Parcel) = DestinationInfo(p1)

            override fun newArray(size: Int): Array<DestinationInfo?> = arrayOfNulls(size)
        }
    }
}
