package activeorder.domain

import app.common.Optional
import app.order.model.RouteBase as OnWayPaidWaitTimer
import app.order3.OrderCancelEntity
import io.reactivex.Observable

/** The paid wait timer while the order is on its way, empty in the other statuses. */
interface GetOnWayPaidWaitTimerObservableUseCase {

    fun observeStatus(orderId: String, orderCancelEntity: OrderCancelEntity): Observable<Optional<OnWayPaidWaitTimer>>
}
