package ordercancel

import app.order3.OrderStatus2
import app.order4.ActiveOrder

/** Takes the order status out of each active-order update, for the delivery waiting flow (SwitchedFunction kind 11). */
class DeliveryWaitingMapper private constructor() : (ActiveOrder) -> OrderStatus2 {

    override fun invoke(activeOrder: ActiveOrder): OrderStatus2 = activeOrder.order.status

    companion object {
        @JvmField val INSTANCE = DeliveryWaitingMapper()
    }
}
