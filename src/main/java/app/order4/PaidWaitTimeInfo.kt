/*
 * Pairs a PaidWaitTime with a DriverStatus so both can travel in an Android Parcel. writeToParcel
 * writes the PaidWaitTime first and then the status name. The creator reads them back in that same
 * order, so the write and read sides must change together.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

class PaidWaitTimeInfo(
    val paidWaitTime: PaidWaitTime,
    val paidWaitTimeType: DriverStatus
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidWaitTimeInfo> = PaidWaitTimeInfoCreator()
    }

    private class PaidWaitTimeInfoCreator : Parcelable.Creator<PaidWaitTimeInfo> {
        override fun newArray(size: Int): Array<PaidWaitTimeInfo?> = arrayOfNulls(size)

        override fun createFromParcel(parcel: Parcel): PaidWaitTimeInfo {
            return PaidWaitTimeInfo(
                paidWaitTime = PaidWaitTime.CREATOR.createFromParcel(parcel)!!,
                paidWaitTimeType = DriverStatus.valueOf(parcel.readString()!!)
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        paidWaitTime.writeToParcel(out, flags)
        out.writeString(paidWaitTimeType.name)
    }
}
