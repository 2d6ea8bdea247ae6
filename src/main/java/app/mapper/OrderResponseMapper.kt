/*
 * Maps a GetOrderStatusResponse into GetOrderStatusData, converting the status through the
 * injected OrderStatusMapper2 and assembling the optional waiting-time taximeter.
 */
package app.mapper

import api.response.GetOrderStatusResponse
import app.order.model.GetOrderStatusData as GetOrderStatusData2
import app.order3.OrderStatus2
import app.order4.PaidWaitTime as PaidWaitTime2
import app.order4.PickUpTaximeter
import oj.i_2

class OrderResponseMapper(val networkToDomainOrderStatusMapper: OrderStatusMapper2) : i_2<GetOrderStatusResponse,
    GetOrderStatusData2> {

    override fun apply(response: GetOrderStatusResponse): GetOrderStatusData2 {
        // A missing status falls back to ASSIGNED rather than null.
        val status = response.status?.let { networkToDomainOrderStatusMapper.apply(it) }
                ?: OrderStatus2.ASSIGNED

        var pickUpTaximeter: PickUpTaximeter? = null
        var paidWaitTime: PaidWaitTime2? = null

        // The taximeter exists only when waitPrice is present. Paid wait time also needs
        // waitTimeSec to be zero or more, so a waitTimeSec of -5 or null gives a taximeter whose
        // paidWaitTime is null. A null waitTimeDriver becomes 0.
        response.waitPrice?.let {
            val driverWaitTime = response.waitTimeDriver ?: 0

            // Inside the inner let, it still refers to waitPrice from the outer let, not to the
            // seconds value.
            paidWaitTime = response.waitTimeSec?.takeIf { it >= 0 }?.let { seconds ->
                PaidWaitTime2(
                        waitTimeSecondsFromServer = seconds,
                        waitPrice = it.toInt()
                )
            }

            pickUpTaximeter = PickUpTaximeter(
                    totalWaitTimeSecondsFromServer = driverWaitTime,
                    paidWaitTime = paidWaitTime
            )
        }

        // Only a cameout equal to 1 means true; 0, 2 or any other value gives false.
        val riderIsComingOut = response.cameout == 1

        return GetOrderStatusData2(
                status = status,
                pickUpTaximeter = pickUpTaximeter,
                riderIsComingOut = riderIsComingOut,
                followRiderEnabled = response.isFollowMe,
                riderSharingGeoPosition = response.isGeoStreamingEnabled
        )
    }
}
