package analytics.event

import analytics.Event

/**
 * Sent when the driver's active order changes to an order (driver.session.CallbackDispatcher kind
 * 0): whether it is a delivery order, and whether an order was already active.
 */
class ActiveOrderEvent(isDelivery: Boolean, hasActiveOrder: Boolean) : Event(
    name = "Global active order changed",
    params = mapOf("is_delivery" to isDelivery, "has_active_order" to hasActiveOrder)
)
