package activeorder.usecase

import app.order.model.ActiveOrderData
import io.reactivex.Observable

/** The stored active order's data, as a stream. */
interface GetActiveOrderDataUseCase {
    fun getActiveOrderObservable(): Observable<ActiveOrderData>
}
