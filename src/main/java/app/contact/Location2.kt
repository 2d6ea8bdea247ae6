/*
 * Holds a named place with a description and two image URLs, which Gson fills from the JSON keys
 * in the annotations. It is also passed through Android Parcels: writeToParcel writes the four
 * strings and CREATOR reads them back in the same order.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Location2(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("logoUrl")
    val logoUrl: String? = null,
    @SerializedName("photoUrl")
    val photoUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The label printed is "Location", not the class name, so log output shows that prefix.
     */
    override fun toString(): String =
        "Location(name=$name, description=$description, logoUrl=$logoUrl, photoUrl=$photoUrl)"

    /**
     * The order name, description, logoUrl, photoUrl must match the reads in createFromParcel,
     * because a Parcel is read back by position.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
        dest.writeString(logoUrl)
        dest.writeString(photoUrl)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Location2> {
            override fun createFromParcel(source: Parcel): Location2 {
                return Location2(
                    name = source.readString(),
                    description = source.readString(),
                    logoUrl = source.readString(),
                    photoUrl = source.readString(),
                )
            }

            // Android uses this to size typed arrays; each slot starts as null.
            override fun newArray(size: Int): Array<Location2?> = arrayOfNulls(size)
        }
    }

}
