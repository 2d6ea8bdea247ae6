package activeorder.ui

import app.order3.OrderStatus2
import app.order4.ActiveOrder

/**
 * Reads the status of the active order for ActiveOrderViewModel2's order status stream; null
 * while no active order is loaded.
 */
object OrderStatusSelector : (ActiveOrder?) -> OrderStatus2? {
    override fun invoke(activeOrder: ActiveOrder?): OrderStatus2? = activeOrder?.order?.status
}
