/*
 * Turns an order's active order stream into an extended rider wait timer stream that runs only
 * while the order is ON_WAY. Status is de-duplicated, so the timer source restarts only when the
 * status changes, and switchMap drops the previous timer each time.
 */
package activeorder.data

import app.order3.OrderCancelEntity as OrderCancelInfo
import app.order3.OrderStatus2 as OrderStatus
import app.order4.ActiveOrder
import app.order4.Order
import activeorder.api.usecase.GetOrderCancelInfoUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetIntervalTimerUseCase
import activeorder.domain.ObserveCancelledOrderTimerUseCase
import app.common.Optional
import app.order.model.ExtendedRiderWaitTimer
import io.reactivex.Observable

internal class ObserveCancelledOrderUseCase(
    val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val getOrderCancelEntityUseCase: GetOrderCancelInfoUseCase,
    @JvmField val intervalTimerUseCase: GetIntervalTimerUseCase
) : ObserveCancelledOrderTimerUseCase {

    /**
     * startWith makes the first emission empty, so subscribers get a value before the first order
     * arrives.
     */
    override fun observeCancelledOrder(orderId: String, orderCancelEntity: OrderCancelInfo): Observable<Optional<ExtendedRiderWaitTimer>> =
        getActiveOrderObservableUseCase.execute(orderId)
            .map(ActiveOrder::order)
            .distinctUntilChanged(Order::status)
            .switchMap { order ->
                if (order.status == OrderStatus.ON_WAY) {
                    // The timer source runs only while the status stays ON_WAY.
                    intervalTimerUseCase.getTimerObservable(order, orderCancelEntity)
                } else {
                    // Any other status, such as a move from ON_WAY to a later one, replaces the
                    // running timer with one empty value.
                    Observable.just(Optional.empty<ExtendedRiderWaitTimer>())
                }
            }
            .startWith(Optional.empty())
}
