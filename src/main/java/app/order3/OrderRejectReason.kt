/*
 * Parcelable pair of reject reason id and text; writeToParcel and CREATOR form a round trip that
 * restores both strings.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable

data class OrderRejectReason(
        val reasonId: String,
        val reasonText: String
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: reasonId first, then reasonText.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reasonId)
        out.writeString(reasonText)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderRejectReason> {
            // Both reads use !!, so a parcel holding a null string at either position throws
            // NullPointerException instead of producing a reason.
            override fun createFromParcel(parcel: Parcel): OrderRejectReason =
                    OrderRejectReason(parcel.readString()!!, parcel.readString()!!)

            // Gives Android an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<OrderRejectReason?> = arrayOfNulls(size)
        }
    }
}
