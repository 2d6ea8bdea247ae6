/*
 * Holds two display texts for a fixed price and carries them through a Parcel as two strings in
 * declaration order.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class FixedPriceInfo(
    val fixedPriceTypeText: String,
    val fixedPriceText: String
) : Parcelable {
    /**
     * The reader takes the type text first and then the price text, force-unwrapping both, so this
     * write order has to stay the same.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(fixedPriceTypeText)
        parcel.writeString(fixedPriceText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FixedPriceInfo> {
        override fun createFromParcel(parcel: Parcel): FixedPriceInfo {
            return FixedPriceInfo(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FixedPriceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
