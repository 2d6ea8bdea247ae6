/*
 * Wraps an optional in-progress route from the JSON key route for parcelling. A flag int comes
 * first: 0 means no route and 1 means a route follows. createFromParcel reads the flag and then
 * builds an OrderRoute only when the flag is nonzero.
 */
package ru.zennomex.driver.api.data.order

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import com.google.gson.annotations.SerializedName as b_2

data class GetRouteInProgressData(
    @field:b_2("route")
    val route: OrderRoute?
) : ApiData() {

    /**
     * Without the flag, the reader could not tell an absent route from the start of the route's
     * fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (route == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            route.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<GetRouteInProgressData> {
        override fun createFromParcel(parcel: Parcel): GetRouteInProgressData {
            return GetRouteInProgressData(
                route = parcel.readInt().takeIf { it != 0 }?.let { OrderRoute.CREATOR.createFromParcel(parcel) }
            )
        }

        override fun newArray(size: Int): Array<GetRouteInProgressData?> {
            return arrayOfNulls(size)
        }
    }
}
