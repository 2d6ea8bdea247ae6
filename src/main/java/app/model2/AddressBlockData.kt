/*
 * Bundles the address-block state of an order and flattens it into an Android Parcel. Nested
 * addresses and the status write themselves inline through their own writeToParcel, with no class
 * name in the stream, and are read back through their CREATOR. The reader therefore has to know
 * each type in advance. Write order and read order must match field for field.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class AddressBlockData(
    val blockVisibility: SearchMode,
    val pickupAddress: AddressBlockDataAddress?,
    val stopsAddresses: List<AddressBlockDataAddress>?,
    val destinationAddress: AddressBlockDataAddress?,
    val destinationInQueuePointsCount: Int,
    val status: OrderStatus2,
    val isNavigatorEnabled: Boolean
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        // The enum is stored by name and restored with valueOf, which throws if that constant no
        // longer exists; the !! assumes a string was written here.
        writeString(blockVisibility.name)
        // Nullable values are preceded by a presence flag
        if (pickupAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Because this is written inline without a class header, the reading side must call
            // AddressBlockDataAddress.CREATOR directly.
            pickupAddress.writeToParcel(parcel, flags)
        }
        if (stopsAddresses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // Stops use a flag, then a size, then the elements; for example, three stops are
            // written as 1, 3, and three inline addresses.
            writeInt(stopsAddresses.size)
            for (address in stopsAddresses) {
                address.writeToParcel(parcel, flags)
            }
        }
        if (destinationAddress == null) {
            writeInt(0)
        } else {
            writeInt(1)
            destinationAddress.writeToParcel(parcel, flags)
        }
        writeInt(destinationInQueuePointsCount)
        // OrderStatus2.CREATOR must consume exactly what this writes, or the navigator flag that
        // follows is misread.
        status.writeToParcel(parcel, flags)
        writeInt(if (isNavigatorEnabled) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AddressBlockData> {
            override fun createFromParcel(parcel: Parcel) = AddressBlockData(
                blockVisibility = SearchMode.valueOf(parcel.readString()!!),
                pickupAddress = if (parcel.readInt() == 0) {
                    null
                } else {
                    AddressBlockDataAddress.CREATOR.createFromParcel(parcel)
                },
                stopsAddresses = if (parcel.readInt() == 0) {
                    null
                } else {
                    // An empty stop list round-trips as an empty list, not as null.
                    val size = parcel.readInt()
                    val list = ArrayList<AddressBlockDataAddress>(size)
                    repeat(size) {
                        list.add(AddressBlockDataAddress.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                destinationAddress = if (parcel.readInt() == 0) {
                    null
                } else {
                    AddressBlockDataAddress.CREATOR.createFromParcel(parcel)
                },
                destinationInQueuePointsCount = parcel.readInt(),
                status = OrderStatus2.CREATOR.createFromParcel(parcel),
                isNavigatorEnabled = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<AddressBlockData?> = arrayOfNulls(size)
        }
    }
}
