package orderchange

import android.os.Parcel
import android.os.Parcelable

/**
 * Отображаемое изменение в заказе
 *
 * @property title имя изменяемого пункта в заказе
 * @property subtitle от чего к чему поменяли пункт
 * @property isAvoidable можно ли "избежать" данное изменение
 */
data class OrderChangeV2(
    val title: String,
    val subtitle: String,
    val fieldName: String,
    val isAvoidable: Boolean,
) : Parcelable {

    /**
     * Field order mirrors writeToParcel, and a null string fails the !! check. The boolean travels
     * as an int, 1 for true and 0 for false, and any nonzero reads as true.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeString(fieldName)
        parcel.writeInt(if (isAvoidable) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderChangeV2> {
            override fun createFromParcel(parcel: Parcel): OrderChangeV2 {
                return OrderChangeV2(parcel)
            }

            override fun newArray(size: Int): Array<OrderChangeV2?> {
                return arrayOfNulls(size)
            }
        }
    }

}
