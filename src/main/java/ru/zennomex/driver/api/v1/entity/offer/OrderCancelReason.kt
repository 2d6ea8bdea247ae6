/*
 * Pairs a cancel-reason id with its display text, parsed from JSON through Gson and carried
 * between Android components as a Parcelable.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class OrderCancelReason(
    @b_2("id_reason")
    val idReason: String,

    @b_2("reason_text")
    val reasonText: String
) : Parcelable {

    /**
     * Writes idReason before reasonText, and the private reader below reads them in that same
     * order, so changing the order on only one side swaps the two values.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idReason)
        parcel.writeString(reasonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderCancelReason> =
            object : Parcelable.Creator<OrderCancelReason> {
                override fun createFromParcel(parcel: Parcel): OrderCancelReason {
                    return OrderCancelReason(parcel)
                }

                override fun newArray(size: Int): Array<OrderCancelReason?> {
                    return arrayOfNulls(size)
                }
            }
    }
}

/**
 * Each !! throws if the parcel returns a null string.
 */
private fun OrderCancelReason(parcel: Parcel) = with(parcel) {
    OrderCancelReason(
        readString()!!,
        readString()!!
    )
}
