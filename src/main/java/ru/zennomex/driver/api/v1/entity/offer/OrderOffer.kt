/*
 * Bundles an offer's type, its order, an optional message and an optional booster list, and copies
 * them through an Android Parcel. The type goes in as its enum name and the order as a nested
 * parcelable. The message and the boosters each start with a presence int, where 0 means null.
 * createFromParcel reads these parts back in the same order.
 */
package ru.zennomex.driver.api.v1.entity.offer

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import ru.zennomex.driver.api.data.ParcelListWriter
import ru.zennomex.driver.api.data.ParcelableListHelper

data class OrderOffer(
    @b_2("order_offer_type")
    val orderOfferType: OrderOfferType,
    @b_2("order")
    val order: Order,
    @b_2("message")
    val message: OrderOfferMessage?,
    @b_2("order_offer_boosters")
    val orderOfferBoosters: List<OrderOfferBooster>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Storing the name ties the parcel to the constant names, because valueOf throws
        // IllegalArgumentException for any name it does not know.
        out.writeString(orderOfferType.name)
        out.writeParcelable(order, flags)
        if (message == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The message is written inline with no class header, so the reader must call
            // OrderOfferMessage.CREATOR directly rather than readParcelable.
            message.writeToParcel(out, flags)
        }
        if (orderOfferBoosters == null) {
            out.writeInt(0)
        } else {
            val iterator = ParcelListWriter.writeListStart(out, 1, orderOfferBoosters)
            while (iterator.hasNext()) {
                (iterator.next() as OrderOfferBooster).writeToParcel(out, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<OrderOffer> {
        override fun createFromParcel(parcel: Parcel): OrderOffer {
            // A null string here fails at !! with a NullPointerException.
            val orderOfferType = OrderOfferType.valueOf(parcel.readString()!!)
            // The class loader of OrderOffer resolves the Order class that was written by
            // writeParcelable.
            val order = parcel.readParcelable<Order>(OrderOffer::class.java.classLoader)!!
            val tmp = parcel.readInt()
            val message = if (tmp == 0) null else OrderOfferMessage.CREATOR.createFromParcel(parcel)
            val tmp2 = parcel.readInt()
            val orderOfferBoosters: MutableList<OrderOfferBooster>? =
                if (tmp2 == 0) null else {
                    // The reader expects a count right after a nonzero flag, so writeListStart's
                    // output must match this layout.
                    val size = parcel.readInt()
                    ArrayList<OrderOfferBooster>(size).apply {
                        var i = 0
                        while (i != size) {
                            // addCreatedItem returns the next index, and the loop stops when it
                            // equals size, so a size of 0 gives an empty list rather than null.
                            i = ParcelableListHelper.addCreatedItem(OrderOfferBooster.CREATOR, parcel, this, i, 1)
                        }
                    }
                }
            return OrderOffer(orderOfferType, order, message, orderOfferBoosters)
        }

        override fun newArray(size: Int): Array<OrderOffer?> {
            return arrayOfNulls(size)
        }
    }
}
