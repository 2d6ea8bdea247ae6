package activeorder.domain

import app.order.model.OrderChangedEvent

interface NotifyOrderChangesUseCase {
    fun execute(event: OrderChangedEvent)
}
