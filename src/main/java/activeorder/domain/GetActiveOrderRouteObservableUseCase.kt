package activeorder.domain

import app.common.Optional
import app.order.model.Route
import io.reactivex.Observable

interface GetActiveOrderRouteObservableUseCase {
    fun execute(orderId: String): Observable<Optional<Route>>
}
