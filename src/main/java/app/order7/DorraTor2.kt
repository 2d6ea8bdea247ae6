/*
 * Holds one order's display data and writes it to, and reads it back from, an Android Parcel.
 * writeToParcel and createFromParcel must handle fields in exactly the same order. Most nullable
 * non-string fields are preceded by an int marker, 0 for null and 1 for present, and nested
 * objects delegate to their own parcel code. Strings carry no marker because Parcel's string
 * methods handle null themselves.
 */
package app.order7

import android.os.Parcel
import android.os.Parcelable
import app.contact.ParcelWriter
import ru.zennomex.driver.api.data.ParcelListWriter

/**
 * Reading depends on field order, so adding, removing or reordering a property needs matching
 * changes in both writeToParcel and createFromParcel.
 */
data class DorraTor2(
        @JvmField val idHash: String?,
        @JvmField val pickupAddress: PickupAddress?,
        val distanceToPickupAddress: String?,
        val destinationAddress: String?,
        val expectedDurationToDestination: String?,
        val expectedDistanceToDestination: String?,
        val waypointsCount: Int?,
        val comment: String?,
        val options: List<OrderOption>?,
        val coefficient: Double?,
        val tariff: TariffInfo?,
        val price: String?,
        val rideBooster: RideBooster2?,
        val isViewed: Boolean
) : Parcelable {
    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    override fun toString() =
            "DorraTor(idHash=$idHash, pickupAddress=$pickupAddress, " +
                    "distanceToPickupAddress=$distanceToPickupAddress, destinationAddress=$destinationAddress, " +
                    "expectedDurationToDestination=$expectedDurationToDestination, " +
                    "expectedDistanceToDestination=$expectedDistanceToDestination, waypointsCount=$waypointsCount, " +
                    "comment=$comment, options=$options, coefficient=$coefficient, tariff=$tariff, " +
                    "price=$price, rideBooster=$rideBooster, isViewed=$isViewed)"

    /**
     * Example: pickupAddress null writes one int 0 and then moves on to the distance string; a
     * non-null address writes 1 and then the address's own fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(idHash)
        if (pickupAddress == null) dest.writeInt(0) else {
            dest.writeInt(1)
            pickupAddress.writeToParcel(dest, flags)
        }
        dest.writeString(distanceToPickupAddress)
        dest.writeString(destinationAddress)
        dest.writeString(expectedDurationToDestination)
        dest.writeString(expectedDistanceToDestination)
        // The reader expects a marker 1 followed by the count as a second int.
        if (waypointsCount == null) dest.writeInt(0) else {
            ParcelWriter.writeIntPair(dest, 1, waypointsCount)
        }
        dest.writeString(comment)
        // The reader expects marker 1, then the list size, then one name string per option.
        if (options == null) dest.writeInt(0) else {
            for (option in ParcelListWriter.writeListHeader(dest, 1, options)) {
                // Options are stored by enum name, so the reader restores them with valueOf.
                dest.writeString(option.name)
            }
        }
        if (coefficient == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeDouble(coefficient)
        }
        if (tariff == null) dest.writeInt(0) else {
            dest.writeInt(1)
            tariff.writeToParcel(dest, flags)
        }
        dest.writeString(price)
        if (rideBooster == null) dest.writeInt(0) else {
            dest.writeInt(1)
            rideBooster.writeToParcel(dest, flags)
        }
        // Stored as an int, 1 for true and 0 for false; the reader treats any non-zero value as
        // true.
        dest.writeInt(if (isViewed) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<DorraTor2> {
        override fun createFromParcel(parcel: Parcel): DorraTor2 {
            val idHash = parcel.readString()
            val pickupAddress = if (parcel.readInt() == 0) null else {
                PickupAddress.createFromParcel(parcel)
            }
            val distanceToPickupAddress = parcel.readString()
            val destinationAddress = parcel.readString()
            val expectedDurationToDestination = parcel.readString()
            val expectedDistanceToDestination = parcel.readString()
            // Example: ints 1, 3 give waypointsCount 3; a single 0 gives null and consumes no
            // second int.
            val waypointsCount = if (parcel.readInt() == 0) null else parcel.readInt()
            val comment = parcel.readString()
            val options = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                val list = ArrayList<OrderOption>(size)
                repeat(size) {
                    // valueOf throws if the name matches no constant, and a null string fails the
                    // non-null assertion, so any such entry makes the whole read fail.
                    list.add(OrderOption.valueOf(parcel.readString()!!))
                }
                list
            }
            val coefficient = if (parcel.readInt() == 0) null else parcel.readDouble()
            val tariff = if (parcel.readInt() == 0) null else TariffInfo.createFromParcel(parcel)
            val price = parcel.readString()
            val rideBooster = if (parcel.readInt() == 0) null else {
                RideBooster2.createFromParcel(parcel)
            }
            val isViewed = parcel.readInt() != 0
            return DorraTor2(
                    idHash, pickupAddress, distanceToPickupAddress, destinationAddress,
                    expectedDurationToDestination, expectedDistanceToDestination, waypointsCount,
                    comment, options, coefficient, tariff, price, rideBooster, isViewed
            )
        }

        /**
         * Creates an array of the given size with every slot null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int) =
                arrayOfNulls<DorraTor2>(size)
    }

}
