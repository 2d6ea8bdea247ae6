/*
 * Carries a new order's id hash and a time-to-live in seconds through a Parcel. The optional
 * ttlSec is written as a presence marker followed by its value.
 */
package app.order7

import android.os.Parcel
import android.os.Parcelable

data class NewOrderNotification(
        val orderIdHash: String?,
        @JvmField val ttlSec: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun toString() =
            "NewDorraTorNotification(orderIdHash=$orderIdHash, ttlSec=$ttlSec)"

    /**
     * The id hash comes first, then the TTL part; createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(orderIdHash)
        // When ttlSec is non-null, the let block first writes marker 1 and then returns ttlSec for
        // the outer writeInt, so 30 becomes ints 1, 30. When it is null, only a single 0 is
        // written.
        dest.writeInt(
            if (ttlSec == null) 0 else dest.let {
                it.writeInt(1)
                ttlSec
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<NewOrderNotification> {
        override fun createFromParcel(parcel: Parcel): NewOrderNotification {
            val orderIdHash = parcel.readString()
            // A marker of 0 means nothing more follows, so ttlSec is null; any other marker is
            // followed by the value.
            val ttlSec = if (parcel.readInt() == 0) null else parcel.readInt()
            return NewOrderNotification(orderIdHash, ttlSec)
        }

        override fun newArray(size: Int) =
                arrayOfNulls<NewOrderNotification>(size)
    }

}
