/*
 * Closes the delivery status card after logging the tap twice, once to analytics and once to the
 * status view model's clock. It then scrolls the details back to the top and collapses the card
 * with animation.
 */
package app.order.active

import app.analytics5.log
import ru.zennomex.driver.R

class DeliveryCardCloseClick(private val fragment: DeliveryOrderFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.logger.run {
            analytics.log(R.string.log_delivery_order_collapsible_card_view_close_button_clicked, createLogParams())
        }
        fragment.viewModel.deliveryStatusViewModel.clock.logEvent(R.string.log_close_delivery_status_details_click, null, null)
        val orderStatusDetailsCard = fragment.orderStatusDetailsCard
        // Null-safe calls skip views that are absent.
        orderStatusDetailsCard?.scrollView?.scrollTo(0, 0)
        fragment.deliveryStatusCard?.collapse(needAnimate = true)
    }
}
