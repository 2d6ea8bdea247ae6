/*
 * Parcelable record of the field changes to one order, with its revision, an optional status and
 * the source of the change. The secondary constructor reads fields in exactly the order
 * writeToParcel writes them, and CREATOR hands that constructor to Android's Parcel machinery.
 */
package orderchange

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderStatus2

data class OrderChange(
    @JvmField val orderId: String,
    @JvmField val changeList: List<OrderChangeItem>,
    @JvmField val revision: String,
    @JvmField val status: OrderStatus2?,
    @JvmField val source: ChangeSource
) : Parcelable {


    /**
     * A renamed or unknown enum name makes valueOf throw, and a null string trips the !! checks.
     */
    constructor(parcel: Parcel) : this(
        orderId = parcel.readString()!!,
        changeList = List(parcel.readInt(), { OrderChangeItem.CREATOR.createFromParcel(parcel) }),
        revision = parcel.readString()!!,
        status = if(parcel.readInt() == 0 ) null else OrderStatus2.valueOf(parcel.readString()!!),
        source = ChangeSource.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeInt(changeList.size)
        changeList.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(revision)
        // An int flag comes before the status: 0 means null with nothing after it, and 1 means the
        // enum name follows.
        if(status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
        parcel.writeString(source.name)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderChange> {
            override fun createFromParcel(parcel: Parcel): OrderChange {
                return OrderChange(parcel)
            }

            override fun newArray(size: Int): Array<OrderChange?> {
                return arrayOfNulls(size)
            }
        }
    }

}
