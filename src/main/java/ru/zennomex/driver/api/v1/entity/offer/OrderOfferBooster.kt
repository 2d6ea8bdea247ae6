/*
 * An offer booster made of an icon URL and a title, read from JSON and copied through a Parcel as
 * two strings in field order.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class OrderOfferBooster(
    @b_2("icon_url")
    val iconUrl: String,
    @b_2("title")
    val title: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(iconUrl)
        out.writeString(title)
    }

    companion object CREATOR : Parcelable.Creator<OrderOfferBooster> {
        /**
         * Strings are read in the order written, and !! throws if either one was null.
         */
        override fun createFromParcel(parcel: Parcel): OrderOfferBooster {
            return OrderOfferBooster(
                iconUrl = parcel.readString()!!,
                title = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OrderOfferBooster?> {
            return arrayOfNulls(size)
        }
    }
}
