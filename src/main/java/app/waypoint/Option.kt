/*
 * Carries a named option with a description as a Parcelable. Both strings are required, so
 * createFromParcel asserts each one with !! and throws if either was null.
 */
package app.waypoint

import android.os.Parcel
import android.os.Parcelable

data class Option(val name: String, val description: String) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(description)
    }

    companion object CREATOR : Parcelable.Creator<Option> {
        override fun createFromParcel(parcel: Parcel): Option = with(parcel) {
            Option(readString()!!, readString()!!)
        }

        override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
    }
}
