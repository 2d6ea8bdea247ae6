package app.order.cancel

import app.common.Optional
import app.order4.ActiveOrder
import io.reactivex.Observable

/** Cancels orders for the cancel-reason screen (CancelReasonViewModel holds it). */
interface OrderCancelInteractor {

    /** The order's updates, which the delivery waiting flow follows (SwitchedFunction kind 11). */
    val getOrderUpdates: OrderUpdates

    /** What cancelling the order brings, or an empty value (SwitchedFunction kinds 10 and 11). */
    fun cancelOrder(orderId: String): Observable<Optional<*>>

    /** The updates of one order. */
    fun interface OrderUpdates {
        fun execute(orderId: String): lj.o_2<ActiveOrder>
    }
}
