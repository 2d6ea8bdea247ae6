/*
 * Handles a wait-time change given the previous and new values in seconds. It logs the user
 * action, then asks the owner's presenter to recompute via onOffsetChanged.
 */
package orderfinish

import app.inject2.ActionLogger
import bill.model.BillDetails as BillDetails2
import ru.zennomex.driver.R
import ru.zennomex.driver.model.data.log.OrderLog

class WaitTimeChangeAction(
    private val owner: OrderFinishFragment,
    private val paymentData: BillDetails2
) : (Int, Int) -> Unit {

    override fun invoke(oldWaitTimeSec: Int, waitTimeSec: Int) {
        val log = OrderLog(owner.orderPresenter.selfEmployedLink)
        log.setWaitTime(waitTimeSec.toString())
        // Only a strictly smaller value logs the minus press. Equal or larger values log the plus
        // press, so 300 to 300 counts as plus.
        if (waitTimeSec < oldWaitTimeSec) ActionLogger.logUserUserLog(
            R.string.log_changed_wait_time_minus_press, log
        ) else ActionLogger.logUserUserLog(R.string.log_changed_wait_time_plus_press, log)
        // Passes the bill's clientBill as the first argument and the new wait time as the second.
        owner.orderPresenter.onOffsetChanged(paymentData.clientBill, waitTimeSec)
    }
}
