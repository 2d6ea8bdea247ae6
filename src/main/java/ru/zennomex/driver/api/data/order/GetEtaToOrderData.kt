/*
 * Holds an ETA result, which is either a route or an error message or both. The route is written
 * to the Parcel behind a presence flag, followed by the message. createFromParcel reads them in
 * that same order.
 */
package ru.zennomex.driver.api.data.order

import android.os.Parcel
import android.os.Parcelable
import app.driver.profile2.ApiData
import com.google.gson.annotations.SerializedName as b_2

data class GetEtaToOrderData(
    @field:b_2("route")
    val route: OrderRoute?,
    @field:b_2("error_message")
    val routeErrorMessage: String?
) : ApiData() {

    /** The route's figures, null without a route. */
    val duration: Int? get() = route?.duration
    val distance: Int? get() = route?.distance
    val orderRoute: OrderRoute? get() = route

    override fun writeToParcel(out: Parcel, flags: Int) {
        // OrderRoute writes no null marker of its own, so an int flag (0 means absent, 1 means
        // present) comes before it.
        if (route == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            route.writeToParcel(out, flags)
        }
        out.writeString(routeErrorMessage)
    }

    companion object CREATOR : Parcelable.Creator<GetEtaToOrderData> {
        override fun createFromParcel(parcel: Parcel): GetEtaToOrderData {
            // Any nonzero flag reads a route. The error message is read last, as it was written.
            return GetEtaToOrderData(
                route = parcel.readInt().takeIf { it != 0 }?.let { OrderRoute.CREATOR.createFromParcel(parcel) },
                routeErrorMessage = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<GetEtaToOrderData?> {
            return arrayOfNulls(size)
        }
    }
}
