/*
 * Pairs fill and stroke PolygonAppearanceParams into one style and parcels it by delegating to
 * that type, fill first and then stroke.
 */
package ru.zennomex.driver.api.data.mapZones

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MapZoneStyle(
    @field:SerializedName("fill")
    val fill: PolygonAppearanceParams,
    @field:SerializedName("stroke")
    val stroke: PolygonAppearanceParams
): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        fill.writeToParcel(dest, flags)
        stroke.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MapZoneStyle> {
            override fun createFromParcel(source: Parcel): MapZoneStyle {
                // Both values come from the same CREATOR, so only argument order tells them apart.
                // Swapping these two lines would exchange fill and stroke on read.
                return MapZoneStyle(
                    fill = PolygonAppearanceParams.CREATOR.createFromParcel(source),
                    stroke = PolygonAppearanceParams.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<MapZoneStyle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
