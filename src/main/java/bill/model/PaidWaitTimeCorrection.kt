/*
 * A wait-time correction: a minutes count, a maximum of available minutes and its bill item. It is
 * parceled as two ints followed by the nested BillItem in that class's layout.
 */
package bill.model

import android.os.Parcel
import android.os.Parcelable

data class PaidWaitTimeCorrection(
        val minutesCount: Int,
        val maxAvailableMinutes: Int,
        val billItem: BillItem
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minutesCount)
        dest.writeInt(maxAvailableMinutes)
        billItem.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaidWaitTimeCorrection> = object :
                Parcelable.Creator<PaidWaitTimeCorrection> {

            override fun createFromParcel(source: Parcel): PaidWaitTimeCorrection {
                // The two readInt calls run in argument order, so minutesCount is read first, as
                // it was written first. Swapping these constructor parameters would silently
                // exchange the two values.
                return PaidWaitTimeCorrection(
                        source.readInt(),
                        source.readInt(),
                        BillItem.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<PaidWaitTimeCorrection?> = arrayOfNulls(
                    size)
        }
    }
}
