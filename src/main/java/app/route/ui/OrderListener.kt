/*
 * Callback for a click on a whole order.
 */
package app.route.ui

import app.order4.Order as Order2

interface OrderListener {

    fun onOrderClick(order: Order2)
}
