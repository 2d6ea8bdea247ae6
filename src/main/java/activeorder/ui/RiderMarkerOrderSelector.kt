package activeorder.ui

import app.order4.ActiveOrder
import app.order4.Order

/**
 * Picks the order out of the active order: the first of the three values ActiveOrderViewModel2
 * combines into the rider marker. Null while no active order is loaded.
 */
object RiderMarkerOrderSelector : (ActiveOrder?) -> Order? {
    override fun invoke(activeOrder: ActiveOrder?): Order? = activeOrder?.order
}
