package activeorder.data

import app.order3.OrderRejectReason
import activeorder.api.usecase.UpdateActiveOrderStatusUseCase
import activeorder.repository.ActiveOrderRepository
import io.reactivex.Completable

internal class ActiveOrderUpdater(
    private val activeOrderRepository: ActiveOrderRepository
) : UpdateActiveOrderStatusUseCase {

    /**
     * Sends a cancel request carrying the given reject reason; no status value is set directly
     * here.
     */
    override fun updateOrderStatus(orderId: String, reason: OrderRejectReason): Completable {
        return activeOrderRepository.cancelRequest(orderId, reason)
    }
}
