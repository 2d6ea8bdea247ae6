/*
 * Handles the cancel-order choice of the I-am-going dialog: it logs the click to analytics and to
 * the support log, then sends the order id through the view model's cancel event so an observer
 * can cancel the order.
 */
package activeorder.iamgoing.actions

import app.inject2.LogParams
import order.imgoing.ImGoingButton
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity

class IAmGoingCancelAction(val activity: IAmGoingActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.apply {
            analytics.trackButtonClick(ImGoingButton.CANCEL_ORDER)
            supportLog.trackEvent(
                R.string.activeorder_log_i_am_going_dialog_on_secondary_button_click,
                LogParams().also {
                    it.put("orderId", orderId)
                    // losePointsOnCancel may be null, in which case it is logged as the text
                    // "null".
                    it.put("onCancelLosePoints", losePointsOnCancel.toString())
                }
            )
            cancelOrderEvent.send(orderId)
            // Only the hide event is tracked here; the dialog itself is not dismissed
            analytics.tracker.trackEvent("Order - Im Going Dialog - " + "Hide")
        }
    }
}
