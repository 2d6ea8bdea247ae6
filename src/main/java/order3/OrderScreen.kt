/*
 * Lists the order-related screens and makes each one Parcelable. A constant is written as its name
 * and restored by looking that name up.
 */
package order3

import android.os.Parcel
import android.os.Parcelable

enum class OrderScreen : Parcelable {
    DASHBOARD_MENU,
    ORDER_COMBINED,
    ORDERS,
    ORDER_FILTERS,
    ACCEPTED_ORDER,
    FREE_AND_ACCEPTED_ORDERS,
    PAYMENT;

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the constant's name is written, so renaming a constant stops older parcels from
     * restoring; reordering the constants has no effect.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderScreen> = object : Parcelable.Creator<OrderScreen> {
            override fun createFromParcel(parcel: Parcel): OrderScreen {
                // valueOf throws IllegalArgumentException for an unknown name, and !! throws if
                // the parcel yields a null string.
                return OrderScreen.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<OrderScreen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
