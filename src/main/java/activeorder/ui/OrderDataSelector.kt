package activeorder.ui

import app.order4.ActiveOrder
import ru.zennomex.driver.feature.activeorder.api.domain.entity.orderdata.Order

object OrderDataSelector: (Any) -> Any? {
    /**
     * Throws on anything other than an ActiveOrder whose order is an Order. Returns only the
     * delivery items.
     */
    override fun invoke(o: Any) = ((o as ActiveOrder).order as Order).deliveryInfo.deliveryItems
}
