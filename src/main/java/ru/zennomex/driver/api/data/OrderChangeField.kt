/*
 * Describes one changed field of an order by its field key, title and description, all nullable,
 * read from JSON by Gson and parcelled as three strings. The CREATOR reads them back in the same
 * order writeToParcel writes them.
 */
package ru.zennomex.driver.api.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class OrderChangeField(
    @b_2("field")
    val field: String?,

    @b_2("title")
    val title: String?,

    @b_2("description")
    val description: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(field)
        parcel.writeString(title)
        parcel.writeString(description)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderChangeField> =
            object : Parcelable.Creator<OrderChangeField> {
                override fun createFromParcel(parcel: Parcel): OrderChangeField {
                    // Argument order must stay field, title, description; swapping the write or
                    // read order would silently mix the values.
                    return OrderChangeField(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<OrderChangeField?>(size)
            }
    }
}
