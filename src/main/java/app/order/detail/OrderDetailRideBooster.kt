/*
 * Parcelable holder for an optional text, implemented by hand with a single string field.
 */
package app.order.detail

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailRideBooster(val text: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailRideBooster> {

        /**
         * Reads back exactly what writeToParcel wrote. A null text comes back as null, and any new
         * field must be written and read in the same order.
         */
        override fun createFromParcel(parcel: Parcel) = OrderDetailRideBooster(parcel.readString())

        override fun newArray(size: Int) = arrayOfNulls<OrderDetailRideBooster>(size)
    }
}
