package activeorder.data

import activeorder.domain.FinishOrderUseCase
import activeorder.repository.ActiveOrderRepository
import io.reactivex.Completable

internal class ActiveOrderClearUseCase(
    private val activeOrderRepository: ActiveOrderRepository
) : FinishOrderUseCase {
    /**
     * Finishing goes through a cancel request with no reject reason.
     */
    override fun execute(orderId: String): Completable = activeOrderRepository.cancelRequest(orderId)
}
