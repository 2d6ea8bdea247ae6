/*
 * Pairs a count of seconds with a flag saying whether the order is a pre-order.
 */
package app.order.model

data class AssignedOrderTimer(val secondsCount: Int, val isPreOrder: Boolean)
