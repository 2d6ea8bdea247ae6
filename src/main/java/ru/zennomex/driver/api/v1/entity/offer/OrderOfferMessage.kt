/*
 * An offer message made of a title and a body, read from JSON and copied through a Parcel as two
 * strings in field order.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class OrderOfferMessage(
    @b_2("title")
    val title: String,
    @b_2("body")
    val body: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(body)
    }

    companion object CREATOR : Parcelable.Creator<OrderOfferMessage> {
        /**
         * Strings are read in the order written, and !! throws if either one was null.
         */
        override fun createFromParcel(parcel: Parcel): OrderOfferMessage {
            return OrderOfferMessage(
                title = parcel.readString()!!,
                body = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderOfferMessage?> {
            return arrayOfNulls(size)
        }
    }
}
