/*
 * Carries the server's reply to an order status change: a cash flag, the allowed statuses, paid
 * waiting time, current status, the order offer and a motivation change. Gson fills it by JSON
 * key, and it parcels through the ApiData base type. writeToParcel and CREATOR.createFromParcel
 * must agree on order: needCash, list marker, list size and statuses, then paidWaitTime,
 * currentStatus, orderOffer and motivationChange. Unlike the inline lists elsewhere in this
 * package, each status here goes through writeParcelable, so it carries its class name and is read
 * back with a class loader.
 */
package ru.zennomex.driver.api.data

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.api.v1.entity.offer.OrderOffer
import ru.zennomex.driver.api.v1.entity.offer.OrderStatus
import ru.zennomex.driver.api.v1.entity.offer.PaidWaitTime
import ru.zennomex.driver.feature.activeorder.data.datasource.motivationChange.MotivationChange

data class SetOrderStatusData(
    @b_2("need_cash")
    val needCash: Int = 0,

    @b_2("statuses")
    val orderStatuses: List<OrderStatus>?,

    @b_2("paid_wait_time")
    val paidWaitTime: PaidWaitTime?,

    @b_2("current_status")
    val currentStatus: OrderStatus?,

    @b_2("order_offer")
    val orderOffer: OrderOffer?,

    @b_2("change_motivation")
    val motivationChange: MotivationChange?
) : ApiData() {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(needCash)
        // A null list writes only 0; a present list writes 1 and its size, so an empty list reads
        // back as empty rather than null.
        if (orderStatuses == null) {
            parcel.writeInt(0)
        } else {
            // 1 marks a present list, followed by its size and the items
            parcel.writeInt(1)
            parcel.writeInt(orderStatuses.size)
            orderStatuses.forEach { parcel.writeParcelable(it, flags) }
        }
        // The remaining nullable objects each go through writeParcelable, which records null as
        // well, so the reader sees one entry for each of the four.
        parcel.writeParcelable(paidWaitTime, flags)
        parcel.writeParcelable(currentStatus, flags)
        parcel.writeParcelable(orderOffer, flags)
        parcel.writeParcelable(motivationChange, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetOrderStatusData> =
            object : Parcelable.Creator<SetOrderStatusData> {
                override fun createFromParcel(parcel: Parcel): SetOrderStatusData {
                    val needCash = parcel.readInt()
                    val statuses: List<OrderStatus>? =
                        if (parcel.readInt() == 0) null
                        else {
                            val size = parcel.readInt()
                            // The list is built as nullable elements because readParcelable may
                            // return null, then cast to the declared non-null element type.
                            val list = ArrayList<OrderStatus?>(size)
                            repeat(size) {
                                // This class's loader must be able to load OrderStatus, since the
                                // class name stored by writeParcelable is resolved through it.
                                list.add(parcel.readParcelable<OrderStatus>(SetOrderStatusData::class.java.classLoader))
                            }
                            @Suppress("UNCHECKED_CAST")
                            list as List<OrderStatus>
                        }
                    val paidWaitTime = parcel.readParcelable<PaidWaitTime>(SetOrderStatusData::class.java.classLoader)
                    val currentStatus = parcel.readParcelable<OrderStatus>(SetOrderStatusData::class.java.classLoader)
                    val orderOffer = parcel.readParcelable<OrderOffer>(SetOrderStatusData::class.java.classLoader)
                    val motivationChange = parcel.readParcelable<MotivationChange>(SetOrderStatusData::class.java.classLoader)
                    // needCash comes from the parcel here, so the constructor default of 0 does
                    // not apply on this path.
                    return SetOrderStatusData(
                        needCash,
                        statuses,
                        paidWaitTime,
                        currentStatus,
                        orderOffer,
                        motivationChange
                    )
                }

                override fun newArray(size: Int) = arrayOfNulls<SetOrderStatusData?>(size)
            }
    }
}
