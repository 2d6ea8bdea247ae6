/*
 * Logs a tap on the call button of the collapsible delivery card, then asks the contact view model
 * for the contact.
 */
package app.order.active

import app.analytics5.log
import ru.zennomex.driver.R

class DeliveryCallClick(private val fragment: DeliveryOrderFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.logger.run {
            analytics.log(R.string.log_delivery_order_collapsible_card_view_call_button_clicked, createLogParams())
        }
        fragment.viewModel.contactViewModel.requestContact()
    }
}
