package ordercancel

import app.order4.ActiveOrder
import app.order4.Order

/** Takes the order out of each active-order update, for the paid-waiting timer (SwitchedFunction kind 12). */
class PaidWaitingMapper private constructor() : (ActiveOrder) -> Order {

    override fun invoke(activeOrder: ActiveOrder): Order = activeOrder.order

    companion object {
        @JvmField val INSTANCE = PaidWaitingMapper()
    }
}
