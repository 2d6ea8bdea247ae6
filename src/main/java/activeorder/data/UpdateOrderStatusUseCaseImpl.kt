/*
 * Writes a count together with an order id into CounterState through setLabelFor.
 * GetActiveOrderIdUseCaseImpl reads the label from the same store type.
 */
package activeorder.data

import activeorder.domain.SetActiveOrderScreenVisibleUseCase
import app.store.CounterState

class UpdateOrderStatusUseCaseImpl(
    private val repository: CounterState
) : SetActiveOrderScreenVisibleUseCase {
    override fun execute(count: Int, orderId: String) {
        repository.setLabelFor(count, orderId)
    }
}
