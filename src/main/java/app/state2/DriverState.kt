/*
 * Defines a sealed Parcelable driver state with a single case, the singleton DefaultState. Writing
 * a case puts one placeholder int into the parcel. Reading consumes that int and returns the same
 * object, so identity survives a round trip.
 */
package app.state2

import android.os.Parcel
import android.os.Parcelable

sealed class DriverState : ParcelableState() {
    object DefaultState : DriverState() {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DefaultState> {
            override fun createFromParcel(parcel: Parcel): DefaultState {
                // Consumes the int that writeToParcel wrote, which keeps the parcel position
                // aligned for whatever data follows.
                parcel.readInt()
                return DefaultState
            }

            override fun newArray(size: Int): Array<DefaultState?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The value 1 is never checked on read; it only gives the creator one int to consume.
            out.writeInt(1)
        }
    }
}
