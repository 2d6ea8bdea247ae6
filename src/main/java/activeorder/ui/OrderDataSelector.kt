package activeorder.ui

import app.order4.ActiveOrder
import app.order4.Order

object OrderDataSelector: (Any) -> Any? {
    /**
     * Throws on anything other than an ActiveOrder whose order is an Order. Returns only the
     * delivery items (the order's delivery info; null for an order without one).
     */
    override fun invoke(o: Any) = ((o as ActiveOrder).order as Order).details.deliveryInfoB2C?.deliveryItems
}
