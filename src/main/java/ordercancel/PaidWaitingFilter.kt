package ordercancel

import app.order3.OrderStatus2
import app.order4.Order

/**
 * Lets through the order updates in which paid waiting can run: the order waits for the rider
 * (READY_FOR_COLLECTION, the status OrderCancelMapper starts this flow from).
 */
class PaidWaitingFilter private constructor() : (Order) -> Boolean {

    override fun invoke(order: Order): Boolean = order.status == OrderStatus2.READY_FOR_COLLECTION

    companion object {
        @JvmField val INSTANCE = PaidWaitingFilter()
    }
}
