/*
 * Streams the active order loading state from the ItemRepository's getItems.
 * SetDriverVisibilityUseCaseImpl writes that state through the same repository type.
 */
package activeorder.data

import activeorder.domain.ObserveActiveOrderLoadingStateUseCase
import app.order.model.ActiveOrderLoadingState
import app.store.ItemRepository
import io.reactivex.Observable

class GetOrderFlowUseCaseImpl(
    private val repository: ItemRepository
) : ObserveActiveOrderLoadingStateUseCase {

    override fun execute(): Observable<ActiveOrderLoadingState> {
        return repository.getItems()
    }
}
