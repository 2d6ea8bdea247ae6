package ordercancel

import app.common.Optional
import app.order4.Order

/**
 * Reads what a cancelled order left (SwitchedFunction kind 13 combines the two): its cancel reason,
 * empty when there is none, and its status.
 */
interface OrderStatusCancelInteractor {

    val getCancelReason: CancelReasons

    val getOrderStatus: OrderStatuses

    fun interface CancelReasons {
        fun execute(orderId: String): lj.o_2<Optional<*>>
    }

    fun interface OrderStatuses {
        fun execute(orderId: String): lj.o_2<Order>
    }
}
