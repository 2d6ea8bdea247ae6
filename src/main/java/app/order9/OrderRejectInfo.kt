/*
 * Carries the reject details for one order and parcels them as three strings and two Ints in a
 * fixed order, which the creator reads back in the same order. The order status is stored by its
 * enum name.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderStatus2

class OrderRejectInfo(
    @JvmField val orderId: String,
    @JvmField val orderStatus: OrderStatus2,
    val waitingMinutesLeft: Int,
    val losePoints: Int,
    @JvmField val description: String
) : Parcelable {

    /**
     * True only when losePoints exceeds waitingMinutesLeft: 10 and 4 give 6, so true, while 3 and
     * 3 give 0, so false.
     */
    fun hasPointsToLose(): Boolean {
        return losePoints - waitingMinutesLeft > 0
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        dest.writeString(orderStatus.name)
        dest.writeInt(waitingMinutesLeft)
        dest.writeInt(losePoints)
        dest.writeString(description)
    }

    private class OrderRejectInfoCreator : Parcelable.Creator<OrderRejectInfo> {
        override fun createFromParcel(parcel: Parcel): OrderRejectInfo {
            return OrderRejectInfo(
                orderId = parcel.readString()!!,
                orderStatus = OrderStatus2.valueOf(parcel.readString()!!),
                waitingMinutesLeft = parcel.readInt(),
                losePoints = parcel.readInt(),
                description = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderRejectInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderRejectInfo> = OrderRejectInfoCreator()
    }
}
