/*
 * Two callbacks for ending or closing the active order.
 */
package app.order.active

interface ActiveOrderActions {

    fun onOrderFinished2()

    fun closeOrder()
}
