/*
 * Holds a latitude and longitude pair that Gson fills from JSON and that serves as a route
 * PointSource; it parcels as two raw doubles.
 */
package ru.zennomex.driver.api.data

import android.os.Parcel
import android.os.Parcelable
import route.RouteTarget as PointSource
import com.google.gson.annotations.SerializedName as b_2

data class GeoPoint(
    @b_2("latitude")
    @JvmField val latitude: Double,

    @b_2("longitude")
    @JvmField val longitude: Double
) : Parcelable, PointSource {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(latitude)
        parcel.writeDouble(longitude)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoPoint> = object : Parcelable.Creator<GeoPoint> {
            override fun createFromParcel(parcel: Parcel): GeoPoint {
                // Kotlin evaluates arguments left to right, so the first double read becomes
                // latitude, matching the write order.
                return GeoPoint(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int) = arrayOfNulls<GeoPoint?>(size)
        }
    }
}
