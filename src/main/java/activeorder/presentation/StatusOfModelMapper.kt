package activeorder.presentation

import app.order3.OrderStatus2
import app.order4.ActiveOrder

/** The active order's status for the alerts; null while there is no order. */
object StatusOfModelMapper : (ActiveOrder?) -> OrderStatus2? {
    override fun invoke(activeOrder: ActiveOrder?): OrderStatus2? = activeOrder?.order?.status
}
