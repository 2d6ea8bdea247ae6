/*
 * Holds the waiting block's display state and parcels it by hand. Both parcel methods walk the
 * five fields in one order, because Parcel reads are positional. Booleans travel as 1 or 0, and
 * the price colour travels as its TextColor name.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

data class WaitingBlockData(
    val showBlock: Boolean,
    val toggleFreeWaitingBlock: Boolean,
    val freeWaitingText: String,
    val paidWaitingPrice: Int,
    val paidWaitingPriceColor: TextColor
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showBlock) 1 else 0)
        parcel.writeInt(if (toggleFreeWaitingBlock) 1 else 0)
        parcel.writeString(freeWaitingText)
        parcel.writeInt(paidWaitingPrice)
        parcel.writeString(paidWaitingPriceColor.name)
    }

    companion object CREATOR : Parcelable.Creator<WaitingBlockData> {

        override fun createFromParcel(parcel: Parcel): WaitingBlockData {
            // Any non-zero int reads back as true.
            val showBlock = parcel.readInt() != 0
            val toggleFreeWaitingBlock = parcel.readInt() != 0
            // freeWaitingText is non-null, so the string read here is never null.
            val freeWaitingText = parcel.readString()!!
            val paidWaitingPrice = parcel.readInt()
            // valueOf throws if the name matches no TextColor constant.
            val paidWaitingPriceColor = parcel.readString()!!.let { TextColor.valueOf(it) }

            return WaitingBlockData(
                showBlock,
                toggleFreeWaitingBlock,
                freeWaitingText,
                paidWaitingPrice,
                paidWaitingPriceColor
            )
        }

        override fun newArray(size: Int): Array<WaitingBlockData?> = arrayOfNulls(size)
    }
}
