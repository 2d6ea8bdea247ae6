/*
 * Carries a location's name, description, logo URL and photo URL as a Parcelable. The four strings
 * are written and read in the same order, so a new field needs the same position on both sides.
 * Only the name is asserted non-null on reading; the other three may be null.
 */
package app.waypoint

import android.os.Parcel
import android.os.Parcelable

data class Location(val name: String,
                         val description: String?,
                         val logoUrl: String?,
                         val photoUrl: String?) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(description)
        writeString(logoUrl)
        writeString(photoUrl)
    }

    companion object CREATOR : Parcelable.Creator<Location> {
        override fun createFromParcel(parcel: Parcel): Location = with(parcel) {
            Location(
                    readString()!!,
                    readString(),
                    readString(),
                    readString())
        }

        override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
    }
}
