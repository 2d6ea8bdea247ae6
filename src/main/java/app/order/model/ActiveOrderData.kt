package app.order.model

import app.order4.Order as Order2

/**
 * Информация по активным заказам.
 */
data class ActiveOrderData(
    val order: Order2? = null,
    val count: Int = 0,
    val isOnOrder: Boolean = false,
)
