/*
 * Parcelable bundle of displayable changes for one order and revision, with an optional message,
 * title and status. The constructor reads orderId, revision, a count-prefixed list of
 * OrderChangeV2, message, title and a flagged status, in exactly the order writeToParcel emits
 * them.
 */
package orderchange

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderStatus2

data class OrderChangesV2(
    @JvmField val orderId: String,
    @JvmField val revision: String,
    val changes: List<OrderChangeV2>,
    @JvmField val message: String?,
    @JvmField val title: String?,
    @JvmField val status: OrderStatus2?
) : Parcelable {
    /**
     * The size is read first, then List calls CREATOR once per index in order, so a count of 2
     * consumes two OrderChangeV2 records before message is read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        List(parcel.readInt(), { OrderChangeV2.CREATOR.createFromParcel(parcel) }),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0 ) null else OrderStatus2.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderId)
        parcel.writeString(revision)
        parcel.writeInt(changes.size)
        changes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(message)
        parcel.writeString(title)
        if(status == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeString(status.name)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderChangesV2> {
            override fun createFromParcel(parcel: Parcel): OrderChangesV2 {
                return OrderChangesV2(parcel)
            }

            override fun newArray(size: Int): Array<OrderChangesV2?> {
                return arrayOfNulls(size)
            }
        }
    }

}
