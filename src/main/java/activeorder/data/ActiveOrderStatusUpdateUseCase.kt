/*
 * Forwards a status update for an order, with the target status and play-with-driver flag, to the
 * repository's fetchDetails and returns its Maybe of paid wait time info unchanged.
 */
package activeorder.data

import app.order3.OrderStatus2 as OrderStatus
import app.order4.PaidWaitTimeInfo
import activeorder.domain.ChangeActiveOrderStatusUseCase
import app.store.ApiClient as ActiveOrderRepository
import io.reactivex.Maybe

internal class ActiveOrderStatusUpdateUseCase(
    private val activeOrderRepository: ActiveOrderRepository
) : ChangeActiveOrderStatusUseCase {

    override fun updateStatus(
        orderId: String,
        status: OrderStatus,
        playWithDriverEnabled: Boolean
    ): Maybe<PaidWaitTimeInfo> {
        return activeOrderRepository.fetchDetails(orderId, status, playWithDriverEnabled)
    }
}
