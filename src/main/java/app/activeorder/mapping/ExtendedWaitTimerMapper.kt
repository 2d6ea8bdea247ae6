/*
 * Maps an extended rider wait timer to the paid-wait display model. The rate type picks the title.
 * The accumulated price defaults to 0, and the progress bar counts down the seconds left of the
 * required waiting time.
 */
package app.activeorder.mapping

import app.order.model.ExtendedRiderWaitTimer
import app.order3.RateType
import format.time.DurationFormatter
import oj.i_2
import resources2.StringResolver
import ride.order.state.PaidWaitTimerModel
import ru.zennomex.driver.R

class ExtendedWaitTimerMapper(private val resources: StringResolver) : i_2<ExtendedRiderWaitTimer, PaidWaitTimerModel> {

    override fun apply(extendedRiderWaitTimer: ExtendedRiderWaitTimer): PaidWaitTimerModel {
        // The when has no else branch, so as an expression it must cover every RateType value.
        val textRes = when (extendedRiderWaitTimer.waitType) {
            RateType.FREE_FOR_RIDER, RateType.DEFERRED_ORDER_WITHOUT_RATE -> R.string.wait_for_client
            RateType.PAID -> R.string.paid_wait
            RateType.WITHOUT_RATE -> R.string.wait_without_rate
            RateType.DELIVERY_FREE_FOR_RIDER -> R.string.wait_for_recipient
        }
        // The required waiting time is in minutes, but count is compared in seconds, so it is
        // converted first.
        val nominalWaitingSeconds = extendedRiderWaitTimer.requiredWaitingMinutes * 60
        // Becomes null once the wait is over. For example, 5 required minutes and a count of 320
        // gives 300 - 320 = -20, so the progress value falls back to 0.
        val timeLeft = (nominalWaitingSeconds - extendedRiderWaitTimer.count).takeIf { it >= 0 }

        return PaidWaitTimerModel(
            title = resources.getString(textRes),
            paidWaitPrice = extendedRiderWaitTimer.accumulatedPaidWaitTimePrice ?: 0,
            countFormatted = DurationFormatter.formatElapsed(extendedRiderWaitTimer.count),
            progressCurrentValue = timeLeft?.toFloat() ?: 0f,
            progressMaxValue = nominalWaitingSeconds.toFloat()
        )
    }
}
