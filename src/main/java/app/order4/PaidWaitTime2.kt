package app.order4

import android.os.Parcel
import android.os.Parcelable

/**
 * Paid waiting of an order: the time waited so far and its price. The mappers fill
 * waitTimeInMinutes with seconds (the server's minutes times 60, or its seconds as they come).
 */
data class PaidWaitTime2(
    @JvmField val waitTimeInMinutes: Int,
    @JvmField val waitPrice: Int,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(waitTimeInMinutes)
        dest.writeInt(waitPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidWaitTime2> = object : Parcelable.Creator<PaidWaitTime2> {
            override fun createFromParcel(parcel: Parcel): PaidWaitTime2 = PaidWaitTime2(parcel.readInt(), parcel.readInt())

            override fun newArray(size: Int): Array<PaidWaitTime2?> = arrayOfNulls(size)
        }
    }
}
