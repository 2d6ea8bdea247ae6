/*
 * Turns an optional assigned-order timer into a display model. An empty optional gives null.
 * Otherwise the pre-order flag picks the text resource, and the remaining seconds are shown either
 * as whole hours or as an elapsed-time clock.
 */
package app.activeorder.mapping

import android.text.format.DateUtils
import app.common.Optional
import app.order.model.AssignedOrderTimer
import oj.i_2
import ride.order.state.AssignedTimerModel
import ru.zennomex.driver.R

class ActiveOrderTimerMapper : i_2<Optional<AssignedOrderTimer>, AssignedTimerModel?> {

    override fun apply(timerOptional: Optional<AssignedOrderTimer>): AssignedTimerModel? {
        val timer = timerOptional.value ?: return null

        val text = when (timer.isPreOrder) {
            true -> R.string.active_order_timer_text_for_delivery_not_soon
            else -> R.string.active_order_timer_text_for_delivery_redesign
        }

        val secondsCount = timer.secondsCount

        // Whole hours are used only from two hours up. For example, 7200 s gives "2", while 7199 s
        // gives "1:59:59" via DateUtils.
        val timeText: String = if (secondsCount / 60 / 60 >= 2) {
            "%d".format(secondsCount / 60 / 60)
        } else {
            DateUtils.formatElapsedTime(secondsCount.toLong())
        }
        // Uses the same two-hour test as timeText, so the flag and the text format always agree.
        val timeInHours: Boolean = (secondsCount / 60 / 60 >= 2)
        return AssignedTimerModel(text, timeText, timeInHours, timer.isPreOrder)
    }
}
