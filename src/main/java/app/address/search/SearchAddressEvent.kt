/*
 * Lists the inputs to address search: a start with an optional initial state, query text changes,
 * and clicks on a full address or on a suggestion, each click carrying its analytic.
 */
package app.address.search

import robot.analytics.SearchAnalytic

sealed class SearchAddressEvent {

    data class Started(val initialState: AddressSelectorState = AddressSelectorState.DEFAULT) : SearchAddressEvent()

    data class AddressQueryUpdated(val query: String) : SearchAddressEvent()

    data class AddressClicked(val address: AddressItem.Address, val analytic: SearchAnalytic) : SearchAddressEvent()

    data class SuggestClicked(val suggest: AddressItem.Suggest, val analytic: SearchAnalytic) : SearchAddressEvent()
}
