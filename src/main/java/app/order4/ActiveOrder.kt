/*
 * Pairs an order with its taximeter, which is null when there is none.
 */
package app.order4

data class ActiveOrder(
    val order: Order,
    val orderTaximeter: OrderTaximeter?
)
