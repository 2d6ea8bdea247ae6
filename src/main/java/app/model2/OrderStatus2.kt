/*
 * Enum of order statuses that goes through a Parcel as its constant name and is restored with
 * valueOf.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

enum class OrderStatus2: Parcelable {
    ASSIGNED,
    READY_FOR_COLLECTION,
    ON_WAY,
    UNKNOWN;
    
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OrderStatus2> = OrderStatusCreator()

        private class OrderStatusCreator: Parcelable.Creator<OrderStatus2> {
            // Throws if the parcel holds null or a name that is not one of the four constants.
            // Renaming a constant therefore breaks the reading of parcels written before the
            // rename.
            override fun createFromParcel(inParcel: Parcel): OrderStatus2 {
                inParcel.apply {
                    return valueOf(readString()!!)
                }
            }

            override fun newArray(size: Int): Array<OrderStatus2?> {
                return arrayOfNulls(size)
            }
        }
    }
}
