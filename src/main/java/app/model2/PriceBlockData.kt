/*
 * Holds a block-visibility flag, a price-visibility flag and a price string. These are written as
 * two 1-or-0 ints and then the string, and read back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class PriceBlockData(val showBlock: Boolean,
                          val showPrice: Boolean,
                          val priceAmount: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showBlock) 1 else 0)
        out.writeInt(if (showPrice) 1 else 0)
        out.writeString(priceAmount)
    }

    companion object CREATOR : Parcelable.Creator<PriceBlockData> {

        override fun createFromParcel(parcel: Parcel): PriceBlockData {
            val showBlock = parcel.readInt() != 0
            val showPrice = parcel.readInt() != 0
            // priceAmount is non-null when written, so the string is read back with !!. A parcel
            // whose string slot is null at this point throws here.
            val priceAmount = parcel.readString()!!
            return PriceBlockData(showBlock, showPrice, priceAmount)
        }

        override fun newArray(size: Int): Array<PriceBlockData?> {
            return arrayOfNulls(size)
        }
    }
}
