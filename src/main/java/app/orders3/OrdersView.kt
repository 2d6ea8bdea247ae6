/*
 * Receives order taps, with their link flag, and filter state changes.
 */
package app.orders3

import app.orders.screen.DriverOrderState

interface OrdersView {

    fun onOrderClick(order: DriverOrderState, fixedLink: Boolean)

    fun onFilterStateChanged(applyFilters: Boolean, enabled: Boolean, active: Boolean)
}
