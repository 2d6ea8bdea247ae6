/*
 * Handles the close button of the I-am-going dialog: it records the click in analytics and the
 * support log, then hides the dialog through the view model, which also fires the dismiss event.
 */
package activeorder.iamgoing.actions

import app.inject2.LogParams
import order.imgoing.ImGoingButton
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity

class IAmGoingCloseAction(val activity: IAmGoingActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.apply {
            analytics.trackButtonClick(ImGoingButton.CLOSE)
            supportLog.trackEvent(
                R.string.activeorder_log_i_am_going_dialog_on_close_button_click,
                LogParams().also {
                    it.put("orderId", orderId)
                }
            )
            hideDialog()
        }
    }
}
