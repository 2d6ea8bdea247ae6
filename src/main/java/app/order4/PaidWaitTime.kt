/*
 * Tracks a paid wait that keeps counting locally after the server reported it, by adding the
 * wall-clock time elapsed since createdAt. createdAt is parcelled too, so a restored copy keeps
 * counting from the original moment rather than restarting.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class PaidWaitTime(
    /**
     * Wait time from the server
     */
    private val waitTimeSecondsFromServer: Int,
    val waitPrice: Int,
    private val createdAt: Long = System.currentTimeMillis(),
) : Parcelable {
    /**
     * This value is recomputed on every read, and elapsed milliseconds are truncated to whole
     * seconds. For example, 125 s from the server plus 2999 ms elapsed gives 127.
     */
    val waitTimeSeconds
        get() = ((System.currentTimeMillis() - createdAt) / 1000).toInt() + waitTimeSecondsFromServer
    /**
     * Computed once at construction, unlike waitTimeSeconds. With 125 s from the server and no
     * time elapsed it is 2.
     */
    val waitTimeMinutes = waitTimeSeconds / 60

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(waitTimeSecondsFromServer)
        dest.writeInt(waitPrice)
        dest.writeLong(createdAt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidWaitTime?> =
            object : Parcelable.Creator<PaidWaitTime?> {
                override fun createFromParcel(parcel: Parcel): PaidWaitTime {
                    return PaidWaitTime(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readLong(),
                    )
                }

                override fun newArray(size: Int): Array<PaidWaitTime?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
