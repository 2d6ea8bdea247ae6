package activeorder.data

import app.order3.OrderRejectReason
import activeorder.api.usecase.UpdateActiveOrderStatusUseCase
import activeorder.repository.ActiveOrderRepository
import io.reactivex.Completable
import api.contract.EventFactory

internal class ActiveOrderUpdater(
    private val activeOrderRepository: ActiveOrderRepository
) : UpdateActiveOrderStatusUseCase, EventFactory {

    /**
     * Sends a cancel request carrying the given reject reason; no status value is set directly
     * here.
     */
    override fun updateOrderStatus(orderId: String, reason: OrderRejectReason): Completable {
        return activeOrderRepository.cancelRequest(orderId, reason)
    }

    /** The view models' reject use case (EventFactory) is this cancel request: the name is the order id. */
    override fun createEvent(eventName: String, reason: OrderRejectReason): lj.a_2 =
        lj.a_2.of(updateOrderStatus(eventName, reason))
}
