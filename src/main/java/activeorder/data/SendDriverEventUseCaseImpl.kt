/*
 * Passes each order-changed event to ListStore's bindListener synchronously and returns nothing to
 * the caller.
 */
package activeorder.data

import activeorder.domain.NotifyOrderChangesUseCase
import app.order.model.OrderChangedEvent
import app.store.ListStore

class SendDriverEventUseCaseImpl(
    private val repository: ListStore
) : NotifyOrderChangesUseCase {

    override fun execute(event: OrderChangedEvent) {
        repository.bindListener(event)
    }
}
