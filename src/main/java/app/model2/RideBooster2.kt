/*
 * Wraps one optional text, which is sent through a Parcel as a single nullable string.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable

data class RideBooster2(
    val text: String?
) : Parcelable {

    /**
     * Replaces the generated toString, so the output is labelled RideBooster(text=...).
     */
    override fun toString() = "RideBooster(text=$text)"

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<RideBooster2> {

        override fun createFromParcel(parcel: Parcel): RideBooster2 {
            return RideBooster2(parcel.readString())
        }

        override fun newArray(size: Int): Array<RideBooster2?> {
            return arrayOfNulls(size)
        }
    }
}
