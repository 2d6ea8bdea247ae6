/*
 * Searches addresses, resolves a location to an address, loads and clears history near a location,
 * and records a chosen address with optional analytics.
 */
package app.address.search

import app.address.Address
import lj.w_2
import location.model.Location2 as Location
import robot.analytics.SearchAnalytic

interface AddressRepository {

    fun search(input: SearchInput): w_2<List<AddressItem>>

    fun geocode(location: Location): w_2<Address>

    fun getHistory(location: Location): w_2<List<AddressItem.Address>>

    fun clearHistory()

    fun selectAddress(address: AddressItem.Address, analytic: SearchAnalytic?)
}
