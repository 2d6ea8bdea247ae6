/*
 * Carries an address as an Android Parcelable so it can be written to a Parcel and rebuilt from
 * one. writeToParcel and CREATOR.createFromParcel must handle the fields in the same order: five
 * strings, then the two optional coordinates. If either side changes alone, every later value is
 * read from the wrong position.
 */
package app.waypoint

import android.os.Parcel
import android.os.Parcelable

data class Address(val name: String,
                        val flat: String?,
                        val entrance: String?,
                        val entranceCode: String?,
                        val floor: String?,
                        val latitude: Double?,
                        val longitude: Double?) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The name is always written as a non-null string, and the reader asserts that first string
     * back with !!, so a parcel holding null there throws on reading.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
        writeString(flat)
        writeString(entrance)
        writeString(entranceCode)
        writeString(floor)
        // a presence flag precedes each nullable coordinate

        if (latitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(latitude)
        }

        if (longitude == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeDouble(longitude)
        }
    }

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = with(parcel) {
            Address(
                    readString()!!,
                    readString(),
                    readString(),
                    readString(),
                    readString(),
                    if (readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    },
                    if (readInt() == 0) {
                        null
                    } else {
                        parcel.readDouble()
                    })
        }

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
