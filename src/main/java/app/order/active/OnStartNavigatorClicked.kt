/*
 * When the navigator is started, saves a ready-order token holding the active order id, its status
 * and the last navigated id. The token is saved only for orders that are on the way, assigned or
 * making a refund.
 */
package app.order.active

import app.order3.ActiveOrderInfo
import app.order3.OrderStatus2 as OrderStatus

class OnStartNavigatorClicked(private val receiver: ActiveOrderFragment) : Function0<Unit> {

    override fun invoke() {
        with(receiver.viewModel.changeOrderStatusViewModel) {
            val activeDelivery = activeOrderData.value?.order
            if (activeDelivery != null) {
                val status = activeDelivery.status
                // Any other status, or having no active order at all, leaves the saved token
                // unchanged.
                when (status) {
                    OrderStatus.ON_WAY,
                    OrderStatus.ASSIGNED,
                    OrderStatus.MAKE_REFUND -> {
                        val activeOrderId = deliveryItemId.value
                        // The token needs the item id; a missing id means nothing is saved.
                        if (activeOrderId != null) {
                            // A missing last navigated id is stored as an empty string rather than
                            // null.
                            orderFeatures.saveToken(
                                ActiveOrderInfo.ReadyOrderInfo(
                                    activeOrderId,
                                    status,
                                    lastNavigatedId.get().orEmpty()
                                )
                            )
                        } else {
                            t11.a_2.a.e(IllegalStateException("activeOrderId is null"))
                        }
                    }
                    else -> Unit
                }
            }
        }
    }
}
