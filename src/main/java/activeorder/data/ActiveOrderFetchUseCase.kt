/*
 * Asks the repository for the paid waiting time for a wait request body; the result is a Maybe, so
 * callers must allow completion without PaidWaitTimeInfo.
 */
package activeorder.data

import app.order4.PaidWaitTimeInfo
import activeorder.domain.ChangeOnWayPaidWaitingStateUseCase
import activeorder.repository.ActiveOrderRepository
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import io.reactivex.Maybe

internal class ActiveOrderFetchUseCase(
    private val activeOrderRepository: ActiveOrderRepository
) : ChangeOnWayPaidWaitingStateUseCase {

    override fun fetchOrder(body: OrderWaitRequest): Maybe<PaidWaitTimeInfo> =
        activeOrderRepository.getPaidWaitingTime(body)
}
