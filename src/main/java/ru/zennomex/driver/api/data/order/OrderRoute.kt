/*
 * Describes a route by its distance, its duration and an optional points string, all filled from
 * JSON by Gson. writeToParcel writes two ints and then the string. createFromParcel reads them
 * back positionally.
 */
package ru.zennomex.driver.api.data.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class OrderRoute(
    @field:b_2("distance") val distance: Int,
    @field:b_2("duration") val duration: Int,
    @field:b_2("points") val points: String?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(distance)
        out.writeInt(duration)
        out.writeString(points)
    }

    companion object CREATOR : Parcelable.Creator<OrderRoute> {
        override fun createFromParcel(parcel: Parcel): OrderRoute {
            // Argument order matches both the write order and the constructor, with distance first
            // and then duration.
            return OrderRoute(parcel.readInt(), parcel.readInt(), parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderRoute?> {
            return arrayOfNulls(size)
        }
    }
}
