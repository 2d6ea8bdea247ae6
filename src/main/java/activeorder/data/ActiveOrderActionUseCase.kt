/*
 * Accepts paid wait time for an order by passing the order id, driver status and message flag
 * straight to the repository's setOrderDriverStatus and returning its Completable.
 */
package activeorder.data

import app.order4.DriverStatus
import activeorder.domain.AcceptOrderPaidWaitTimeUseCase
import activeorder.repository.ActiveOrderRepository
import io.reactivex.Completable

internal class ActiveOrderActionUseCase(
    private val activeOrderRepository: ActiveOrderRepository
) : AcceptOrderPaidWaitTimeUseCase {

    override fun updateOrder(
        orderId: String,
        driverStatus: DriverStatus,
        needMessage: Boolean
    ): Completable =
        activeOrderRepository.setOrderDriverStatus(orderId, driverStatus, needMessage)
}
