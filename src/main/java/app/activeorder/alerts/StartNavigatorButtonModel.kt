/*
 * Pairs a show flag with an order status as plain data.
 */
package app.activeorder.alerts

import app.order3.OrderStatus2

data class StartNavigatorButtonModel(
    val show: Boolean,
    val status: OrderStatus2
)
