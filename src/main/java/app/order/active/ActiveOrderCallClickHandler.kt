package app.order.active

import app.analytics5.log
import ru.zennomex.driver.R

/**
 * Handles a tap on the target phone button of the active order bottom sheet:
 * logs the click and opens the contact options.
 */
internal class ActiveOrderCallClickHandler(
    private val host: ActiveOrderFragment,
) : () -> Unit {

    /**
     * Both log entries and the analytics event are written before the contact options open, so the
     * click is recorded even if opening throws.
     */
    override fun invoke() {
        val alertLogger = host.logger
        alertLogger.analytics.log(
            R.string.log_active_order_bottom_sheet_target_phone_button_clicked,
            alertLogger.createLogParams(),
        )
        val viewModel = host.viewModel
        // The entry carries the active order along with the message.
        viewModel.supportLog.logOrderEvent(R.string.log_active_order_target_phone_clicked, viewModel.orderIdLiveData.value.orEmpty())
        val contactController = host.viewModel.contactViewModel
        contactController.navigator.trackEvent("Order - Call Client - Click")
        contactController.logger.logEvent(R.string.log_contact_client_details_order, null, null)
        contactController.requestContact()
    }
}
