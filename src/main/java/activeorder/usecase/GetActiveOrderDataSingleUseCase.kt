package activeorder.usecase

import app.order.model.ActiveOrderData
import io.reactivex.Single

/** The stored active order's data, once. */
interface GetActiveOrderDataSingleUseCase {
    fun getActiveOrderSingle(): Single<ActiveOrderData>
}
