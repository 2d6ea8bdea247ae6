/*
 * Parcelable singleton for the none state under BaseParcelable.
 */
package app.order3

import android.os.Parcel
import android.os.Parcelable

object NoneState : BaseParcelable() {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Writes one int so that createFromParcel, which reads exactly one int and discards it,
        // leaves the parcel positioned just past this object.
        out.writeInt(1)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<NoneState> {
        override fun createFromParcel(parcel: Parcel): NoneState {
            parcel.readInt()
            return NoneState
        }

        override fun newArray(size: Int) = arrayOfNulls<NoneState>(size)
    }
}
