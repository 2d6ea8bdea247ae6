/*
 * Parcelable holder of one changed field, with its before and after values and descriptions, all
 * nullable. The Parcel constructor reads the five strings positionally in the order writeToParcel
 * writes them, so reordering either side silently moves values into the wrong fields.
 */
package orderchange

import android.os.Parcel
import android.os.Parcelable

data class OrderChangeItem(
    val after: String? = null,
    val before: String? = null,
    val field: String? = null,
    val fieldDescription: String? = null,
    val description: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Nulls are written as they are, so each field survives the round trip as null without a
     * presence flag.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(after)
        parcel.writeString(before)
        parcel.writeString(field)
        parcel.writeString(fieldDescription)
        parcel.writeString(description)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderChangeItem> {
            override fun createFromParcel(parcel: Parcel): OrderChangeItem {
                return OrderChangeItem(parcel)
            }

            override fun newArray(size: Int): Array<OrderChangeItem?> {
                return arrayOfNulls(size)
            }
        }
    }

}
