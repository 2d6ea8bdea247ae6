/*
 * Holds the flat, entrance, entrance code and floor of an address. Gson maps it from JSON by the
 * SerializedName keys, imported as b_2, and it moves between Android components as a Parcelable.
 * writeToParcel writes the four strings in field order, and the private Parcel constructor reads
 * them back in that same order through CREATOR.
 */
package delivery

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class Address2(
    @field:b_2("flat")
    val flatText: String? = null,

    @field:b_2("entrance")
    val entranceText: String? = null,

    @field:b_2("entranceCode")
    val entranceCodeText: String? = null,

    @field:b_2("floor")
    val floorText: String? = null) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(flatText)
        dest.writeString(entranceText)
        dest.writeString(entranceCodeText)
        dest.writeString(floorText)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output is labelled Address, not Address2.
     */
    override fun toString(): String =
            "Address(flat=$flatText, entrance=$entranceText, entranceCode=$entranceCodeText, floor=$floorText)"

    /**
     * Must read in exactly the order writeToParcel writes. Reordering either side shifts each
     * value into the wrong field.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString())

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address2> = object : Parcelable.Creator<Address2> {

            override fun createFromParcel(p1: Parcel) = Address2(p1)

            override fun newArray(size: Int): Array<Address2?> = arrayOfNulls(size)
        }
    }
}
