/*
 * Reads the active order id synchronously as the CounterState's label, and returns null when that
 * label is null.
 */
package activeorder.data

import activeorder.domain.GetActiveOrderIdUseCase
import app.store.CounterState

class GetActiveOrderIdUseCaseImpl(
    private val repository: CounterState
) : GetActiveOrderIdUseCase {
    override fun execute(): String? {
        return repository.getLabel()
    }
}
