package app.order4

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcel layout is the comment string, then four booleans each written as an int.
 */
data class RiderPickupInfo @JvmOverloads constructor(
    val comment: String?,
    val riderIsComingOut: Boolean,
    @JvmField val followRiderEnabled: Boolean,
    @JvmField val riderSharingGeoPosition: Boolean,
    /** The driver may mark arrival without the arrival check (SwitchedFunction kind 16). */
    val arrivalCheckDisabled: Boolean = false
) : Parcelable {
    /**
     * No route to the pickup point is built while the rider shares their position and following
     * is on: the driver follows the rider instead.
     */
    val routeDisabled: Boolean
        get() = riderSharingGeoPosition && followRiderEnabled

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RiderPickupInfo> = RiderPickupInfoCreator()
    }

    private class RiderPickupInfoCreator : Parcelable.Creator<RiderPickupInfo> {
        override fun newArray(size: Int): Array<RiderPickupInfo?> = arrayOfNulls(size)

        /**
         * Fields are read in the same order writeToParcel writes them; any nonzero int reads as
         * true.
         */
        override fun createFromParcel(parcel: Parcel): RiderPickupInfo {
            return RiderPickupInfo(
                comment = parcel.readString(),
                riderIsComingOut = parcel.readInt() != 0,
                followRiderEnabled = parcel.readInt() != 0,
                riderSharingGeoPosition = parcel.readInt() != 0,
                arrivalCheckDisabled = parcel.readInt() != 0
            )
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // A null comment is written as null and read back as null.
        out.writeString(comment)
        out.writeInt(if (riderIsComingOut) 1 else 0)
        out.writeInt(if (followRiderEnabled) 1 else 0)
        out.writeInt(if (riderSharingGeoPosition) 1 else 0)
        out.writeInt(if (arrivalCheckDisabled) 1 else 0)
    }
}
