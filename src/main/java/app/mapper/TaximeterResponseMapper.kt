/*
 * Converts a GetTaximeterResponse into an OrderTaximeter. Integer flags are read as booleans that
 * are true only for the value 1, and trip time is narrowed to Int.
 */
package app.mapper

import api.response.GetTaximeterResponse
import app.order4.OrderTaximeter
import app.order4.PaidWaitTime as PaidWaitTime2
import oj.i_2

internal class TaximeterResponseMapper : i_2<GetTaximeterResponse, OrderTaximeter> {
    override fun apply(getTaximeterResponse: GetTaximeterResponse): OrderTaximeter {
        return with(getTaximeterResponse) {
            // currentPaidWaitTime is built only when isWaiting is 1, the same test used for
            // isPaidWaitingOn, so the two always agree. With waiting on, a wait time and price are
            // present; otherwise the field is null.
            OrderTaximeter(
                isClosed = isOrderClosed == 1,
                traveledDistanceMeters = distance,
                tripTimeSeconds = tripTimeSeconds.toInt(),
                totalPaidWaitTimeMinutes = waitTime,
                calculatedOrderPrice = calcOrderPrice,
                calculatedOrderPriceForDriver = calcOrderDriverPrice,
                isPaidWaitingOnWayAvailable = showWaiting == 1,
                currentPaidWaitTime = if (isWaiting == 1) PaidWaitTime2(
                        waitTimeSecondsFromServer = currentWaitTimeSec,
                        waitPrice = currentWaitPrice
                ) else null,
                isPaidWaitingOn = isWaiting == 1,
                isRiderPriceHidden = isRiderPriceHidden == 1,
                isLockDeliveryCode = lockDeliveryCode == 1
            )
        }
    }
}
