package activeorder.data

import activeorder.domain.OrderRoutesUseCase
import app.order.model.ActiveOrderLoadingState
import app.store.ItemRepository

class SetDriverVisibilityUseCaseImpl(
    private val repository: ItemRepository
) : OrderRoutesUseCase {

    override fun execute(isVisible: Boolean) {
        // startReviewing is always true here; only isActive follows the caller's visibility flag.
        val orderFlow = ActiveOrderLoadingState(isActive = isVisible, startReviewing = true)
        repository.saveItem(orderFlow)
    }
}
