/*
 * Lets the parent fragment receive the order or address clicked in the route dialog.
 */
package app.route.ui

import app.order4.Address as Address2
import app.order4.Order as Order2

interface RouteDialogCallbacks {

    fun onOrderClicked(order: Order2)

    fun onAddressClicked(address: Address2)
}
