/*
 * Reports a selected order id and answers whether an order is awaited.
 */
package app.activeorder

interface OrderListener {
    fun onOrderSelected(orderId: String)
    fun isWaitingForOrder(): Boolean
}
