package activeorder.data

import activeorder.domain.ActiveOrderLoadingFlagUseCase
import app.usecase.SetActiveOrderLoadingStateUseCase
import app.store.ItemRepository as ActiveOrderFlagRepository
import app.order.model.ActiveOrderLoadingState

class OrderFlagUseCase(
    private val repository: ActiveOrderFlagRepository
) : ActiveOrderLoadingFlagUseCase, SetActiveOrderLoadingStateUseCase {

    /** The same setting under the name the active order's view models call it by. */
    override fun execute(loadingState: Boolean) = setFlag(loadingState)

    override fun setFlag(hasOrderChanges: Boolean) {
        // Each call pushes a new state: hasOrderChanges becomes isLoading, and
        // delayToOrderUpdate is always false.
        repository.saveItem(
            ActiveOrderLoadingState(
                isLoading = hasOrderChanges,
                delayToOrderUpdate = false
            )
        )
    }
}
