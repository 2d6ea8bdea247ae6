/*
 * A screen state that carries the thrown error, an OrderStatus2 value and an isSilent flag.
 */
package activeorder.presentation

import app.order3.OrderStatus2

class ErrorState(val error: Throwable, val alert: OrderStatus2, val isSilent: Boolean) : OrderScreenState()
