/*
 * Handles the confirm button of the I-am-going dialog: it logs the click, sends the I-am-going
 * chat message for the current order, and then hides the dialog.
 */
package activeorder.iamgoing.actions

import app.inject2.LogParams
import order.imgoing.ImGoingButton
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.activeorder.presentation.iamgoing.IAmGoingActivity

class IAmGoingConfirmAction(val activity: IAmGoingActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.apply {
            analytics.trackButtonClick(ImGoingButton.I_AM_GOING)
            supportLog.trackEvent(
                R.string.activeorder_log_i_am_going_dialog_on_primary_button_click,
                LogParams().also { it.put("orderId", orderId) }
            )
            sendIAmGoingChatMessageUseCase.execute(orderId)
            hideDialog()
        }
    }
}
