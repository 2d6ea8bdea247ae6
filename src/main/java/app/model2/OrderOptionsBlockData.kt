/*
 * Writes a show flag, then the option count, then each option as a Parcelable. Reading gives back
 * the same count of options in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.badges.OrderOption

data class OrderOptionsBlockData(val showBlock: Boolean,
                                 val options: List<OrderOption>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (showBlock) 1 else 0)
        // The count comes first so the reader knows how many options to read. For example, two
        // options are written as 2 and then two parcelables.
        out.writeInt(options.size)
        for (option in options) {
            out.writeParcelable(option, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderOptionsBlockData> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): OrderOptionsBlockData {
            val showBlock = parcel.readInt() != 0
            val size = parcel.readInt()
            // readParcelable's result is nullable, so the list is built as OrderOption? and then
            // cast to List<OrderOption>.
            val options = ArrayList<OrderOption?>(size)
            for (i in 0 until size) {
                // This class's loader is used to resolve each option's concrete class.
                options.add(parcel.readParcelable(OrderOptionsBlockData::class.java.classLoader))
            }
            return OrderOptionsBlockData(showBlock, options as List<OrderOption>)
        }

        override fun newArray(size: Int): Array<OrderOptionsBlockData?> {
            return arrayOfNulls(size)
        }
    }
}
