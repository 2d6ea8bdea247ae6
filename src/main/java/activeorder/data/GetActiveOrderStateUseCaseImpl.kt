/*
 * Fetches one snapshot of the active order with the given id as a Single, taken unchanged from the
 * ApiClient's watchResult for that id.
 */
package activeorder.data

import activeorder.domain.GetActiveOrderUseCase
import api.contract.TokenApi
import app.order4.ActiveOrder
import app.store.ApiClient
import io.reactivex.Single

class GetActiveOrderStateUseCaseImpl(
    private val activeOrderRepository: ApiClient,
    private val getActiveOrderIdUseCase: TokenApi
) : GetActiveOrderUseCase {

    override fun execute(orderId: String): Single<ActiveOrder> {
        return activeOrderRepository.watchResult(orderId)
    }
}
