/*
 * Holds a zone's title and subtitle as Gson-mapped strings and writes them to a Parcel as two
 * consecutive strings.
 */
package ru.zennomex.driver.api.data.mapZones

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapZoneMeta(
    @field:SerializedName("title")
    val title: String,
    @field:SerializedName("subtitle")
    val subtitle: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(subtitle)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapZoneMeta> {
            override fun createFromParcel(source: Parcel): MapZoneMeta {
                // Kotlin evaluates arguments in the order they are written, so title is read
                // before subtitle, matching writeToParcel. Each assertion throws if the parcel
                // held null.
                return MapZoneMeta(
                    title = source.readString()!!,
                    subtitle = source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<MapZoneMeta?> {
                return arrayOfNulls(size)
            }

        }
    }
}
