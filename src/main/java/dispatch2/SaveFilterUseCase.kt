package dispatch2

import app.orders4.OrdersRepository

/**
 * Exposes the orders repository it is built with as a public property.
 */
class SaveFilterUseCase(val orderFilterRepository: OrdersRepository) {
}
