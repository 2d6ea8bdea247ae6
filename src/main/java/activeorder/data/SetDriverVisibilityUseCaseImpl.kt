package activeorder.data

import activeorder.domain.OrderRoutesUseCase
import app.order.model.ActiveOrderLoadingState
import app.store.ItemRepository

class SetDriverVisibilityUseCaseImpl(
    private val repository: ItemRepository
) : OrderRoutesUseCase {

    override fun execute(isVisible: Boolean) {
        // delayToOrderUpdate is always true here; only isLoading follows the caller's visibility flag.
        val orderFlow = ActiveOrderLoadingState(isLoading = isVisible, delayToOrderUpdate = true)
        repository.saveItem(orderFlow)
    }
}
