/*
 * Holds one order's change record (its id hash, changed fields, revision and status), with JSON
 * keys bound through Gson's SerializedName and a Parcelable form for passing between Android
 * components. writeToParcel and CREATOR.createFromParcel must keep the same field order: idhash,
 * list marker, list size and items, revision, status. Field items are written inline by
 * OrderChangeField's own writer with no class header, so the reader rebuilds them through
 * OrderChangeField.CREATOR directly.
 */
package ru.zennomex.driver.api.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus

data class ApiOrderChange(
    @b_2("idhash")
    val idhash: String?,

    @b_2("fields")
    val fields: List<OrderChangeField>?,

    @b_2("revision")
    val revision: String?,

    @b_2("status")
    val status: OrderStatus?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(idhash)
        // A null list writes only the 0 marker with no size, so it reads back as null; an empty
        // list writes 1 then 0 and reads back as an empty list.
        if (fields == null) {
            parcel.writeInt(0)
        } else {
            // 1 marks a present list, followed by its size and the items
            parcel.writeInt(1)
            parcel.writeInt(fields.size)
            fields.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(revision)
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ApiOrderChange> =
            object : Parcelable.Creator<ApiOrderChange> {
                override fun createFromParcel(parcel: Parcel): ApiOrderChange {
                    val idhash = parcel.readString()
                    val fields =
                        if (parcel.readInt() == 0) null
                        else {
                            val size = parcel.readInt()
                            val list = ArrayList<OrderChangeField>(size)
                            // Each item consumes exactly the three strings that OrderChangeField
                            // wrote, keeping the parcel position aligned for the revision read.
                            repeat(size) { list.add(OrderChangeField.CREATOR.createFromParcel(parcel)) }
                            list
                        }
                    val revision = parcel.readString()
                    // writeParcelable stored the status class name, so a class loader that can see
                    // OrderStatus is needed to rebuild it; a null status reads back as null.
                    val status = parcel.readParcelable<OrderStatus?>(ApiOrderChange::class.java.classLoader)
                    return ApiOrderChange(idhash, fields, revision, status)
                }

                override fun newArray(size: Int) = arrayOfNulls<ApiOrderChange?>(size)
            }
    }
}
