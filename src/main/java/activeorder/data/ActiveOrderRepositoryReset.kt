/*
 * Clears the repository's cache for one order id; nothing is returned or awaited.
 */
package activeorder.data

import activeorder.domain.ResetActiveOrderRepositoryUseCase
import app.store.ApiClient as ActiveOrderResetRepository

internal class ActiveOrderRepositoryReset(
    private val repository: ActiveOrderResetRepository
) : ResetActiveOrderRepositoryUseCase {

    override fun execute(orderId: String) {
        repository.clearCache(orderId)
    }
}
