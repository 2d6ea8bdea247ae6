/*
 * Holds the data for an order reject dialog and parcels it field by field in a fixed order,
 * storing enums by name and each nullable field behind a leading presence Int. writeToParcel and
 * createFromParcel must stay in step. The creator's named arguments are evaluated in the order
 * they are written, and that order matches the write order, so adding, removing or reordering a
 * field means changing both sides.
 */
package app.order9

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderStatus2
import app.order3.RateType

data class OrderRejectDialogEntity(
    val orderId: String,
    @JvmField val orderStatus: OrderStatus2,
    @JvmField val waitingMinutesLeft: Int?,
    @JvmField val losePoints: Int,
    val currentMotivation: Int?,
    val cancellationSanctionDescription: String,
    val waitType: RateType?,
    val isB2cAndNotOneToManyDelivery: Boolean
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // Each nullable value is preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderId)
        // Enums are stored by name and rebuilt with valueOf, which throws if the stored name no
        // longer matches a constant.
        dest.writeString(orderStatus.name)
        // For example, null writes just 0, while 7 writes 1 and then 7, so this field takes either
        // one Int or two.
        if (waitingMinutesLeft == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(waitingMinutesLeft)
        }
        dest.writeInt(losePoints)
        if (currentMotivation == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentMotivation)
        }
        dest.writeString(cancellationSanctionDescription)
        if (waitType != null) {
            dest.writeInt(1)
            dest.writeString(waitType.name)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isB2cAndNotOneToManyDelivery) 1 else 0)
    }

    private class OrderRejectDialogEntityCreator : Parcelable.Creator<OrderRejectDialogEntity> {
        override fun createFromParcel(
            parcel: Parcel
        ): OrderRejectDialogEntity {
            val values = OrderRejectDialogEntity(
                orderId = parcel.readString()!!,
                orderStatus = OrderStatus2.valueOf(parcel.readString()!!),
                waitingMinutesLeft = if (parcel.readInt() == 0) null else parcel.readInt(),
                losePoints = parcel.readInt(),
                currentMotivation = if (parcel.readInt() == 0) null else parcel.readInt(),
                cancellationSanctionDescription = parcel.readString()!!,
                waitType = if (parcel.readInt() != 0) {
                    RateType.valueOf(parcel.readString()!!)
                } else {
                    null
                },
                isB2cAndNotOneToManyDelivery = parcel.readInt() != 0
            )
            return values
        }

        override fun newArray(size: Int): Array<OrderRejectDialogEntity?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderRejectDialogEntity> = OrderRejectDialogEntityCreator()
    }
}
