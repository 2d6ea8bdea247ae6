package activeorder.data

import activeorder.domain.ActiveOrderLoadingFlagUseCase
import activeorder.repository.ActiveOrderFlagRepository
import app.order.model.ActiveOrderLoadingState

class OrderFlagUseCase(
    private val repository: ActiveOrderFlagRepository
) : ActiveOrderLoadingFlagUseCase {

    override fun setFlag(hasOrderChanges: Boolean) {
        // Each call pushes a new state: hasOrderChanges becomes firstLoad, and
        // receivesOrderFirstTime is always false.
        repository.push(
            ActiveOrderLoadingState(
                firstLoad = hasOrderChanges,
                receivesOrderFirstTime = false
            )
        )
    }
}
