/*
 * Holds the total pick-up wait reported by the server, with an optional paid part, and extends
 * that total by locally elapsed time. The server value, the nested PaidWaitTime (behind a presence
 * int) and createdAt are all parcelled. A restored copy therefore keeps counting from when it was
 * first built.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class PickUpTaximeter(
    /**
     * Total wait time from the server
     */
    private val totalWaitTimeSecondsFromServer: Int,
    @JvmField val paidWaitTime: PaidWaitTime?,
    private val createdAt: Long = System.currentTimeMillis(),
) : Parcelable {
    /**
     * This total is recomputed on each read. For example, 60 s from the server and 30500 ms since
     * createdAt yields 90.
     */
    val totalWaitTimeSeconds
        get() = ((System.currentTimeMillis() - createdAt) / 1000).toInt() + totalWaitTimeSecondsFromServer

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(totalWaitTimeSecondsFromServer)
        if (paidWaitTime != null) {
            dest.writeInt(1)
            paidWaitTime.writeToParcel(dest, flags)
        } else {
            dest.writeInt(0)
        }
        // createdAt comes after the nested wait time, so the reader reaches this long only after
        // PaidWaitTime has consumed its own three fields.
        dest.writeLong(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PickUpTaximeter?> =
            object : Parcelable.Creator<PickUpTaximeter?> {
                override fun createFromParcel(parcel: Parcel): PickUpTaximeter {
                    return PickUpTaximeter(
                        parcel.readInt(),
                        if (parcel.readInt() == 0) null else PaidWaitTime.CREATOR.createFromParcel(parcel),
                        parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<PickUpTaximeter?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
