/*
 * Actions for an order being selected by its id, or dismissed.
 */
package app.flow.state

import app.listeners.Action

sealed class OrderState : Action {
  class OrderSelected(val orderId: String) : OrderState()
  object OrderDismissed : OrderState()
}
