/*
 * Turns a NewPaidWaitTime from the API into PaidWaitTimeInfo, converting minutes to seconds and
 * choosing the driver phase from the type string.
 */
package app.mapper

import api.response.NewPaidWaitTime
import app.order4.DriverStatus
import app.order4.PaidWaitTime as PaidWaitTime2
import app.order4.PaidWaitTimeInfo
import oj.i_2

class PaidWaitTimeMapper(val stringToPaidWaitTimeTypeMapper: StringToPaidWaitTimeTypeMapper) :
    i_2<NewPaidWaitTime, PaidWaitTimeInfo> {

    /**
     * Only the exact type "wait" means AT_PICK_UP. "wait_ow", which PaidWaitTimeTypeMapper
     * produces for ON_WAY, and any other or unknown string all give ON_WAY.
     */
    override fun apply(newPaidWaitTime: NewPaidWaitTime): PaidWaitTimeInfo {
        // waitTimeMinutes is multiplied by 60, so a wait time of 3 gives 180.
        return PaidWaitTimeInfo(
            paidWaitTime = PaidWaitTime2(
                waitTimeSecondsFromServer = newPaidWaitTime.waitTimeMinutes * 60,
                waitPrice = newPaidWaitTime.waitPrice
            ),
            paidWaitTimeType = if (newPaidWaitTime.type == "wait") {
                DriverStatus.AT_PICK_UP
            } else {
                DriverStatus.ON_WAY
            }
        )
    }
}
