package app.order3

import android.os.Parcel
import android.os.Parcelable

data class OrderRejectReason(
        val id: String,
        val text: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: id first, then text.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(text)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderRejectReason> {
            // The non-null assertion throws if either string was written as null.
            override fun createFromParcel(parcel: Parcel): OrderRejectReason =
                    OrderRejectReason(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<OrderRejectReason?> = arrayOfNulls(size)
        }
    }
}
