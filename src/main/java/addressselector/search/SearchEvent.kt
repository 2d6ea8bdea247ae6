/*
 * The click events a search row can report: a tapped suggest or a tapped address.
 */
package addressselector.search

import app.address.search.AddressItem

sealed class SearchEvent {

    class SuggestClicked(val suggest: AddressItem.Suggest) : SearchEvent()
    class AddressClicked(val address: AddressItem.Address) : SearchEvent()
}
