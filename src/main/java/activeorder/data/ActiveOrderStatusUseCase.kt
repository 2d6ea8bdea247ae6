/*
 * Builds on-way paid wait timer streams for an order from the active order stream. observeStatus
 * restarts the timer source only when the order status changes and runs it only while the status
 * is ON_WAY. observeOrderState restarts the timer whenever the order's taximeter value changes,
 * whatever the status.
 */
package activeorder.data

import app.order3.OrderCancelEntity as OrderCancelInfo
import app.order3.OrderStatus2 as OrderStatus
import app.order4.ActiveOrder
import app.order4.Order
import activeorder.api.usecase.GetOrderCancelInfoUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetIntervalTimerUseCase
import activeorder.domain.GetOnWayPaidWaitTimerObservableUseCase
import app.common.Optional
import app.order.model.RouteBase as OnWayPaidWaitTimer
import io.reactivex.Observable

internal class ActiveOrderStatusUseCase(
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    @JvmField val getIntervalTimerUseCase: GetIntervalTimerUseCase,
    private val getOrderCancelEntityUseCase: GetOrderCancelInfoUseCase
) : GetOnWayPaidWaitTimerObservableUseCase {

    /**
     * startWith gives subscribers an empty value before the first order arrives. switchMap
     * disposes the previous timer on each status change: a move from ON_WAY to another status
     * stops it and emits one empty value.
     */
    override fun observeStatus(orderId: String, orderCancelEntity: OrderCancelInfo): Observable<Optional<OnWayPaidWaitTimer>> =
        getActiveOrderObservableUseCase.execute(orderId)
            .map(ActiveOrder::order)
            .distinctUntilChanged(Order::status)
            .switchMap { order ->
                if (order.status == OrderStatus.ON_WAY) {
                    getIntervalTimerUseCase.getOnWayPaidWaitTimer(order, orderCancelEntity)
                } else {
                    // Any status other than ON_WAY clears the timer with one empty value.
                    Observable.just(Optional.empty<OnWayPaidWaitTimer>())
                }
            }
            .startWith(Optional.empty())

    /**
     * No status check and no initial empty value here, so nothing is emitted until the timer
     * source for the first taximeter emits.
     */
    fun observeOrderState(orderId: String): Observable<Optional<OnWayPaidWaitTimer>> =
        getActiveOrderObservableUseCase.execute(orderId)
            .map(ActiveOrder::orderTaximeter)
            .distinctUntilChanged()
            .switchMap { orderTaximeter ->
                getIntervalTimerUseCase.getOnWayPaidWaitTimer(orderTaximeter)
            }
}
