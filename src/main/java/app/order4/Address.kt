/*
 * Holds one route address (map point, text details, comment, how it was chosen, optional entrance,
 * hash id and completion flag) and flattens it into an Android Parcel and back. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, and each nullable Int or
 * Boolean goes behind an int presence marker.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable
import app.contact.ParcelWriter
import app.geo.GeoPoint2

data class Address(
    val mapGeoPoint: GeoPoint2,
    @JvmField val addressInfo: AddressInfo,
    val comment: String?,
    val addressSource: AddressSource,
    val entrance: Int? = null,
    @JvmField val hashId: String? = null,
    val completed: Boolean? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(mapGeoPoint, flags)
        // Written inline rather than as a nested Parcelable, so createFromParcel calls
        // AddressInfo.CREATOR directly at this same position.
        addressInfo.writeToParcel(parcel, flags)
        parcel.writeString(comment)
        // The enum travels as its constant name; on read, a name with no matching constant makes
        // valueOf throw.
        parcel.writeString(addressSource.name)
        // createFromParcel reads a 0 as null and otherwise reads the next int as the entrance, so
        // the helper call has to leave a marker 1 followed by the value.
        when (entrance) {
            null -> parcel.writeInt(0)
            else -> ParcelWriter.writeIntPair(parcel, 1, entrance)
        }
        parcel.writeString(hashId)
        // Three states in up to two ints: null gives 0, true gives 1 then 1, false gives 1 then 0.
        when (completed) {
            null -> parcel.writeInt(0)
            else -> {
                parcel.writeInt(1)
                parcel.writeInt(if (completed) 1 else 0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address {
            // Arguments are read in constructor order, which matches the write order above; inside
            // each conditional the marker is read before the value.
            return Address(
                parcel.readParcelable<GeoPoint2>(Address::class.java.classLoader)!!,
                AddressInfo.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                AddressSource.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Address?> {
            return arrayOfNulls(size)
        }
    }
}
