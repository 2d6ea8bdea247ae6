/*
 * Carries a booster offer's text, cost text and extra cost, any of which may be null, and parcels
 * them. The Strings go through writeString directly, while the optional Int gets a presence
 * marker.
 */
package app.order4

import android.os.Parcel
import android.os.Parcelable

data class RideBooster(
    val text: String?,
    val costText: String?,
    val additionalCost: Int?,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(costText)
        // writeInt has no null form, so the nullable Int needs a 1 or 0 marker. The Strings above
        // need none because writeString takes null.
        if (additionalCost != null) {
            dest.writeInt(1)
            dest.writeInt(additionalCost)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideBooster?> =
            object : Parcelable.Creator<RideBooster?> {
                override fun createFromParcel(parcel: Parcel): RideBooster {
                    return RideBooster(
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<RideBooster?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
