/*
 * A text and icon pair from JSON that can travel through a Parcel; both fields are declared
 * non-null.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Recommendation(
    @SerializedName("text")
    val text: String,
    @SerializedName("icon")
    val icon: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(icon)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Recommendation> {
            // Each readString is forced with !!, so a null or missing string in the Parcel throws
            // NullPointerException instead of building an object with null fields.
            override fun createFromParcel(source: Parcel): Recommendation {
                return Recommendation(
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<Recommendation?> = arrayOfNulls(size)
        }
    }
}
