/*
 * Maps an on-way paid wait timer to the shared paid-wait display model, always titled as paid
 * wait.
 */
package app.activeorder.mapping

import app.order.model.RegularOnWayPaidWaitTimer
import format.time.DurationFormatter
import oj.i_2
import resources2.StringResolver
import ride.order.state.PaidWaitTimerModel
import ru.zennomex.driver.R

class OnWayPaidWaitTimerMapper(private val resources: StringResolver) : i_2<RegularOnWayPaidWaitTimer, PaidWaitTimerModel> {

    override fun apply(onWayPaidWaitTimer: RegularOnWayPaidWaitTimer): PaidWaitTimerModel {
        // Both progress values are fixed at 0, unlike the extended wait mapper, which derives them
        // from the required waiting time.
        return PaidWaitTimerModel(
            title = resources.getString(R.string.paid_wait),
            paidWaitPrice = onWayPaidWaitTimer.accumulatedPaidWaitTimePrice,
            countFormatted = DurationFormatter.formatElapsed(onWayPaidWaitTimer.count),
            progressCurrentValue = 0f,
            progressMaxValue = 0f
        )
    }
}
