/*
 * A name and description pair that Gson reads from JSON and that can be sent through a Parcel as
 * two strings, either of which may be null.
 */
package app.contact

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written by position, so this order must match createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(description)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Option> {
            override fun createFromParcel(source: Parcel): Option {
                return Option(
                    name = source.readString(),
                    description = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<Option?> = arrayOfNulls(size)
        }
    }
}
