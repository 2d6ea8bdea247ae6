/*
 * Keeps the meter readings of an order trip, namely distance, time, paid wait, prices and flags,
 * and parcels them. createFromParcel passes each read straight into the constructor by position.
 * The read order, the constructor order and the write order must therefore all agree.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class OrderTaximeter(
    val isClosed: Boolean,
    val traveledDistanceMeters: Float,
    val tripTimeSeconds: Int,
    val totalPaidWaitTimeMinutes: Int,
    val calculatedOrderPrice: Int,
    val calculatedOrderPriceForDriver: Int,
    val isPaidWaitingOnWayAvailable: Boolean,
    @JvmField val currentPaidWaitTime: PaidWaitTime?,
    val isPaidWaitingOn: Boolean,
    val isRiderPriceHidden: Boolean,
    /** The delivery code is confirmed and locked (a refund order shows it as confirmed). */
    val isLockDeliveryCode: Boolean = false,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (isClosed) 1 else 0)
        dest.writeFloat(traveledDistanceMeters)
        dest.writeInt(tripTimeSeconds)
        dest.writeInt(totalPaidWaitTimeMinutes)
        dest.writeInt(calculatedOrderPrice)
        dest.writeInt(calculatedOrderPriceForDriver)
        dest.writeInt(if (isPaidWaitingOnWayAvailable) 1 else 0)
        // The nested wait time is preceded by 1 or 0 so the reader knows whether
        // PaidWaitTime.CREATOR should run.
        if (currentPaidWaitTime != null) {
            dest.writeInt(1)
            currentPaidWaitTime.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(if (isPaidWaitingOn) 1 else 0)
        dest.writeInt(if (isRiderPriceHidden) 1 else 0)
        // This flag is written even though it has a default, because the reader always reads it as
        // the last int.
        dest.writeInt(if (isLockDeliveryCode) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderTaximeter?> =
            object : Parcelable.Creator<OrderTaximeter?> {
                override fun createFromParcel(parcel: Parcel): OrderTaximeter {
                    // Kotlin evaluates arguments left to right, which keeps each read aligned with
                    // its constructor parameter. Reordering parameters would silently swap values
                    // of the same type, such as the four consecutive ints for time, wait and
                    // prices.
                    return OrderTaximeter(
                        parcel.readInt() != 0,
                        parcel.readFloat(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readInt() != 0,
                        if (parcel.readInt() == 0) null else PaidWaitTime.CREATOR.createFromParcel(parcel),
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                    )
                }

                override fun newArray(size: Int): Array<OrderTaximeter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
