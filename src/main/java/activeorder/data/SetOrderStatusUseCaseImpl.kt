/*
 * Stores the given count in CounterState through setCount. UpdateOrderStatusUseCaseImpl sets a
 * count together with an order id.
 */
package activeorder.data

import activeorder.domain.SetActiveOrderScreenFinishedUseCase
import app.store.CounterState

class SetOrderStatusUseCaseImpl(
    private val repository: CounterState
) : SetActiveOrderScreenFinishedUseCase {

    override fun execute(count: Int) {
        repository.setCount(count)
    }
}
