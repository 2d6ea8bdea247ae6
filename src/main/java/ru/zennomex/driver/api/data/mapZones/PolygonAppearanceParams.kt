/*
 * Holds day and night polygon colours read by Gson from the JSON keys color_day and color_night,
 * and picks one of them from the current theme. It sends both strings through a Parcel, and
 * createFromParcel reads them back in the same order.
 */
package ru.zennomex.driver.api.data.mapZones

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2
import app.ui.ThemeUtils

data class PolygonAppearanceParams(
    @field:b_2("color_day")
    val colorDay: String,
    @field:b_2("color_night")
    val colorNight: String
) : Parcelable {

    fun getColor(context: Context) = if (ThemeUtils.isNightMode(context)) colorNight else colorDay

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(colorDay)
        out.writeString(colorNight)
    }

    companion object CREATOR : Parcelable.Creator<PolygonAppearanceParams> {
        override fun createFromParcel(parcel: Parcel): PolygonAppearanceParams {
            // A null string read here throws, because both fields are non-null.
            return PolygonAppearanceParams(
                colorDay = parcel.readString()!!,
                colorNight = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PolygonAppearanceParams?> {
            return arrayOfNulls(size)
        }
    }
}
