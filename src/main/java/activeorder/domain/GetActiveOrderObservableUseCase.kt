package activeorder.domain

import app.order4.ActiveOrder
import io.reactivex.Observable

interface GetActiveOrderObservableUseCase {
    fun execute(orderId: String): Observable<ActiveOrder>
}
