package activeorder.domain

import app.common.Optional
import app.order.model.ExtendedRiderWaitTimer
import app.order3.OrderCancelEntity
import io.reactivex.Observable

interface ObserveCancelledOrderTimerUseCase {
    fun observeCancelledOrder(orderId: String, orderCancelEntity: OrderCancelEntity): Observable<Optional<ExtendedRiderWaitTimer>>
}
