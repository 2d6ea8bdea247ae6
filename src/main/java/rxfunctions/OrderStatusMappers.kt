package rxfunctions

import app.order3.OrderStatus2
import app.order4.Order

/** Rx mappers of an order's status. */
object OrderStatusMappers {

    /** The order's status (SwitchedFunction kind 13). */
    @JvmField val TO_STATUS = oj.i_2<Order, OrderStatus2> { it.status }
}
