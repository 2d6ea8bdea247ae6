package activeorder.domain

import app.common.Optional
import app.order.model.AssignedOrderTimer
import io.reactivex.Observable

interface GetAssignedTimerObservableUseCase {
    fun execute(orderId: String): Observable<Optional<AssignedOrderTimer>>
}
