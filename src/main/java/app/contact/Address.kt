/*
 * Holds an address with an optional name, flat, entrance, entrance code, floor and coordinates.
 * Gson maps it through the serialized names, and it travels between Android components as a
 * Parcelable. writeToParcel and createFromParcel must handle the fields in the same order.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Address(

    @b_2("name") val name: String? = null,
    @b_2("flat") val flat: String? = null,
    @b_2("entrance") val entrance: String? = null,
    @b_2("entranceCode") val entranceCode: String? = null,
    @b_2("floor") val floor: String? = null,
    @b_2("latitude") val latitude: Double? = null,
    @b_2("longitude") val longitude: Double? = null

) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeString(flat)
        writeString(entrance)
        writeString(entranceCode)
        writeString(floor)
        // Parcel has no nullable double, so each coordinate is written as a presence flag. The
        // flag is 1 followed by the value, or 0 with nothing after it.
        latitude?.let { it ->
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
        longitude?.let { it ->
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Address> {
        override fun createFromParcel(parcel: Parcel): Address = parcel.run {
            // Arguments follow the write order: the five strings, then latitude and longitude,
            // each read as a flag and then a value only when the flag is not 0.
            Address(
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() == 0) null else readDouble(),
                if (readInt() == 0) null else readDouble()
            )
        }

        override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
    }
}
