/*
 * Parcelable status snapshot of an order: the status, an optional pick-up taximeter and three
 * rider flags. writeToParcel and createFromParcel must handle the fields in the same order: the
 * status by enum name, then the taximeter, then each flag as an Int of 1 or 0.
 */
package app.order.model

import android.os.Parcel
import android.os.Parcelable
import app.order3.OrderStatus2
import app.order4.PickUpTaximeter

data class GetOrderStatusData(
    val status: OrderStatus2,
    val pickUpTaximeter: PickUpTaximeter?,
    val riderIsComingOut: Boolean,
    val followRiderEnabled: Boolean,
    val riderSharingGeoPosition: Boolean,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(status.name)
        out.writeParcelable(pickUpTaximeter, flags)
        out.writeInt(if (riderIsComingOut) 1 else 0)
        out.writeInt(if (followRiderEnabled) 1 else 0)
        out.writeInt(if (riderSharingGeoPosition) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<GetOrderStatusData> {
        override fun createFromParcel(parcel: Parcel): GetOrderStatusData = with(parcel) {
            // Reads the fields back in write order, so a non-zero Int becomes true; a null status
            // string throws through !!, and an unknown name throws in valueOf.
            GetOrderStatusData(
                OrderStatus2.valueOf(readString()!!),
                readParcelable(GetOrderStatusData::class.java.classLoader),
                readInt() != 0,
                readInt() != 0,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<GetOrderStatusData?> = arrayOfNulls(size)
    }
}
