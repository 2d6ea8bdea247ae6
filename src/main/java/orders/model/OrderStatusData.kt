/*
 * Value pairing an order id with its OrderStatus2; equality compares both.
 */
package orders.model

import app.order3.OrderStatus2

data class OrderStatusData(@JvmField val orderId: String, @JvmField val orderStatus: OrderStatus2)
