package activeorderobserver

import app.order4.ActiveOrder
import app.order4.OrderDetails

/**
 * Follows the active order (errorlog.CallbackDispatcher kind 15): the tracker gets the details of
 * each order it holds, then onActiveOrder gets the active order itself.
 */
abstract class ActiveOrderObserver(@JvmField val tracker: OrderTracker) {

    abstract fun onActiveOrder(activeOrder: ActiveOrder)

    fun interface OrderTracker {
        fun update(details: OrderDetails)
    }
}
