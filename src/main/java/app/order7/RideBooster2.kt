/*
 * Holds a ride booster's text, cost text and optional extra cost, and moves them through a Parcel.
 * DorraTor2 writes and reads it inline, after its own presence marker.
 */
package app.order7

import android.os.Parcel
import android.os.Parcelable

data class RideBooster2(
        val text: String?,
        val costText: String?,
        val additionalCost: Int?
) : Parcelable {
    override fun describeContents() = 0

    override fun toString() =
            "DorraTorRideBooster(text=$text, costText=$costText, additionalCost=$additionalCost)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(costText)
        // For a non-null cost the let block writes marker 1 before returning the value for the
        // outer writeInt, so 50 becomes ints 1, 50. A null cost writes only 0.
        dest.writeInt(
            if (additionalCost == null) 0 else dest.let {
                it.writeInt(1)
                additionalCost
            }
        )
    }

    companion object CREATOR : Parcelable.Creator<RideBooster2> {
        override fun createFromParcel(parcel: Parcel): RideBooster2 {
            val text = parcel.readString()
            val costText = parcel.readString()
            // The marker decides whether a second int is read at all, so it has to match the
            // writer exactly.
            val additionalCost = if (parcel.readInt() == 0) null else parcel.readInt()
            return RideBooster2(text, costText, additionalCost)
        }

        override fun newArray(size: Int) =
                arrayOfNulls<RideBooster2>(size)
    }

}
