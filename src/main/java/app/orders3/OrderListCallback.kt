/*
 * Lets a list row ask the orders list to reload.
 */
package app.orders3

interface OrderListCallback {

    fun onRefresh()
}
