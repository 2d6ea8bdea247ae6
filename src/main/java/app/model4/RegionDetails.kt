/*
 * Holds a region entry's id, name, region and optional details, and lets Android parcel it through
 * the CREATOR field. writeToParcel writes the four strings in declaration order, and ParcelCreator
 * reads them back in that same order.
 */
package app.model4

import android.os.Parcel
import android.os.Parcelable

class RegionDetails(
    @JvmField val id: String,

    @JvmField val name: String,

    val region: String,

    val details: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(name)
        out.writeString(region)
        out.writeString(details)
    }

    class ParcelCreator : Parcelable.Creator<RegionDetails> {
        /**
         * The first three reads are asserted non-null, so a parcel with null there throws; details
         * may come back null.
         */
        override fun createFromParcel(parcel: Parcel): RegionDetails {
            return RegionDetails(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RegionDetails?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegionDetails> = ParcelCreator()
    }
}
