/*
 * Pairs a title with a float value and moves both through a Parcel, string first, then float.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class OrderCoefficient(
    val title: String,
    val value: Float
) : Parcelable {
    /**
     * The reader mirrors this with one force-unwrapped string and then one float; swapping the
     * writes would misread this record and every field after it in a shared parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeFloat(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCoefficient> {
        override fun createFromParcel(parcel: Parcel): OrderCoefficient {
            return OrderCoefficient(
                parcel.readString()!!,
                parcel.readFloat()
            )
        }

        override fun newArray(size: Int): Array<OrderCoefficient?> {
            return arrayOfNulls(size)
        }
    }
}
