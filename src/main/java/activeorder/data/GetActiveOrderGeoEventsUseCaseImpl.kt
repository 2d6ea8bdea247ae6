/*
 * Builds a stream of optional assigned-order timers for one order, restarted each time the order's
 * status changes. The route and interval timer use cases are public fields, and this instance is
 * given to TaggedFunction, which builds each inner stream.
 */
package activeorder.data

import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetActiveOrderRouteObservableUseCase
import activeorder.domain.GetAssignedTimerObservableUseCase
import activeorder.domain.GetIntervalTimerUseCase
import app.common.Optional
import dispatch2.TaggedFunction
import app.order.model.AssignedOrderTimer
import app.order4.ActiveOrder
import app.order4.Order as Order2
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class GetActiveOrderGeoEventsUseCaseImpl(
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    @JvmField val getActiveOrderRouteObservableUseCase: GetActiveOrderRouteObservableUseCase,
    @JvmField val getIntervalTimerUseCase: GetIntervalTimerUseCase
) : GetAssignedTimerObservableUseCase {

    override fun execute(orderId: String): Observable<Optional<AssignedOrderTimer>> {
        return getActiveOrderObservableUseCase.execute(orderId)
            .map(ActiveOrder::order)
            .distinctUntilChanged(Order2::status)
            .switchMap(TaggedFunction(this) as Function<Order2, ObservableSource<Optional<AssignedOrderTimer>>>)
            .defaultIfEmpty(Optional(null))
    }
}
