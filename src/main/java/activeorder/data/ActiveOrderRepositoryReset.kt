package activeorder.data

import activeorder.domain.ResetActiveOrderRepositoryUseCase
import activeorder.repository.ActiveOrderResetRepository

internal class ActiveOrderRepositoryReset(
    private val repository: ActiveOrderResetRepository
) : ResetActiveOrderRepositoryUseCase {

    /**
     * Synchronous reset that returns once the repository call returns.
     */
    override fun execute(orderId: String) {
        repository.resetOrder(orderId)
    }
}
