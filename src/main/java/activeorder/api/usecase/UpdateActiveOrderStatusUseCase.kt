package activeorder.api.usecase

import app.order3.OrderRejectReason
import io.reactivex.Completable

/** Moves the active order on with the reason the driver chose. */
interface UpdateActiveOrderStatusUseCase {
    fun updateOrderStatus(orderId: String, reason: OrderRejectReason): Completable
}
