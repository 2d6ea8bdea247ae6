/*
 * Streams the active order with the given id by returning the ApiClient's observeStatus stream for
 * it, with no mapping or filtering.
 */
package activeorder.data

import activeorder.domain.GetActiveOrderObservableUseCase
import app.order4.ActiveOrder
import app.store.ApiClient
import io.reactivex.Observable

class GetActiveOrderUseCaseImpl(
    private val activeOrderRepository: ApiClient
) : GetActiveOrderObservableUseCase {

    override fun execute(orderId: String): Observable<ActiveOrder> {
        return activeOrderRepository.observeStatus(orderId)
    }
}
