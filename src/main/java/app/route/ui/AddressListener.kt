/*
 * Callback for a click on a single route address.
 */
package app.route.ui

import app.order4.Address as Address2

interface AddressListener {

    fun onAddressClick(address: Address2)
}
