package activeorder.data

import activeorder.domain.FinishOrderUseCase
import activeorder.domain.ReportRiderMissingUseCase
import activeorder.repository.ActiveOrderRepository
import io.reactivex.Completable

internal class ActiveOrderClearUseCase(
    private val activeOrderRepository: ActiveOrderRepository
) : FinishOrderUseCase, ReportRiderMissingUseCase {
    /**
     * Finishing goes through a cancel request with no reject reason; so does the report that the
     * rider did not come out (OrderCancelViewModel, once the wait time is up).
     */
    override fun execute(orderId: String): Completable = activeOrderRepository.cancelRequest(orderId)
}
