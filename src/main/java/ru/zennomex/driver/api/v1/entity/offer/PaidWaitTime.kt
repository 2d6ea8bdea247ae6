/*
 * Holds a paid wait time and its price plus a type string, parsed by Gson and passed between
 * Android components as a Parcelable.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

class PaidWaitTime(
    @b_2("wait_time") var waitTime: Int = 0,
    @b_2("wait_price") var waitPrice: Int = 0,
    @b_2("type") var type: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order must match the reads in createFromParcel; getting it out of step silently swaps
     * waitTime and waitPrice.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(waitTime)
        dest.writeInt(waitPrice)
        dest.writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaidWaitTime> = object : Parcelable.Creator<PaidWaitTime> {
            override fun createFromParcel(source: Parcel): PaidWaitTime {
                // Arguments are read left to right, which matches the write order; type may be
                // null.
                return PaidWaitTime(source.readInt(), source.readInt(), source.readString())
            }

            override fun newArray(size: Int): Array<PaidWaitTime?> {
                return arrayOfNulls(size)
            }
        }
    }
}
