package orderstatus

import app.order3.OrderStatus2

/** A change of an order's status pushed to the app. */
data class OrderUpdate(val orderId: String, val status: OrderStatus2)
