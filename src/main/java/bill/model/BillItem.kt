/*
 * A titled price line with an optional type. It is parceled as a presence int (0 for null, 1
 * otherwise), then the type name only when the type is present, then the title and the price.
 */
package bill.model

import android.os.Parcel
import android.os.Parcelable

data class BillItem(
        val type: BillItemType?,
        val title: String,
        val price: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val type = this.type
        if (type == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(type.name)
        }
        dest.writeString(title)
        dest.writeInt(price)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BillItem> = object : Parcelable.Creator<BillItem> {

            override fun createFromParcel(source: Parcel): BillItem {
                return BillItem(
                        if (source.readInt() == 0) null else BillItemType.valueOf(source.readString()!!),
                        source.readString()!!,
                        source.readInt()
                )
            }

            override fun newArray(size: Int): Array<BillItem?> = arrayOfNulls(size)
        }
    }
}
