/*
 * Holds the data for each block of the order details bottom sheet and copies it into a Parcel
 * field by field. createFromParcel reads the fields back in exactly the order writeToParcel writes
 * them, so the two methods must always change together. The optional waiting block and ride
 * booster each get an int marker before them: 0 means null with nothing after it, and 1 means the
 * block's own data follows.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailsBottomSheetModel(
    val headerBlockData: HeaderBlockData,
    val addressBlockData: AddressBlockData,
    val waitingBlockData: WaitingBlockData?,
    val activeOrderClientBlockData: ActiveOrderClientBlockData,
    val priceBlockData: PriceBlockData,
    val orderOptionsBlockData: OrderOptionsBlockData,
    val tariffPaymentBlockData: TariffPaymentBlockData,
    @JvmField val bottomSheetPeekData: BottomSheetPeekData,
    val orderComment: String?,
    val rideBooster: RideBooster2? = null,
    val isBottomSheetCollapsed: Boolean = false,
    val isNavigatorEnabled: Boolean = false
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        headerBlockData.writeToParcel(dest, flags)
        addressBlockData.writeToParcel(dest, flags)
        // The marker tells the reader whether a waiting block follows. Without it, a null block
        // could not be told apart from the next field's data.
        if (waitingBlockData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            waitingBlockData.writeToParcel(dest, flags)
        }
        activeOrderClientBlockData.writeToParcel(dest, flags)
        priceBlockData.writeToParcel(dest, flags)
        orderOptionsBlockData.writeToParcel(dest, flags)
        tariffPaymentBlockData.writeToParcel(dest, flags)
        bottomSheetPeekData.writeToParcel(dest, flags)
        // writeString accepts null, so the nullable comment needs no separate marker.
        dest.writeString(orderComment)
        if (rideBooster == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            rideBooster.writeToParcel(dest, flags)
        }
        // Booleans go out as 1 or 0 ints, and the reader treats any non-zero value as true.
        dest.writeInt(if (isBottomSheetCollapsed) 1 else 0)
        dest.writeInt(if (isNavigatorEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDetailsBottomSheetModel> {
        override fun createFromParcel(parcel: Parcel): OrderDetailsBottomSheetModel {
            // The arguments are in the same order as the writes in writeToParcel. For example, a 0
            // read right after the address block gives a null waiting block, and the next read
            // then belongs to the client block.
            return OrderDetailsBottomSheetModel(
                HeaderBlockData.CREATOR.createFromParcel(parcel),
                AddressBlockData.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else WaitingBlockData.CREATOR.createFromParcel(parcel),
                ActiveOrderClientBlockData.CREATOR.createFromParcel(parcel),
                PriceBlockData.CREATOR.createFromParcel(parcel),
                OrderOptionsBlockData.CREATOR.createFromParcel(parcel),
                TariffPaymentBlockData.CREATOR.createFromParcel(parcel),
                BottomSheetPeekData.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else RideBooster2.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderDetailsBottomSheetModel?> {
            return arrayOfNulls(size)
        }
    }
}
