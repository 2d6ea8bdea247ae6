/*
 * Pairs the current search phase with the address history list, which is a separate field from any
 * search results. The default is Idle with no history.
 */
package app.address.search

data class SearchAddressState(
  val state: SearchState,
  val addressHistory: List<AddressItem.Address>
) {

  companion object {

    val DEFAULT =
        SearchAddressState(state = SearchState.Idle, addressHistory = emptyList())
  }

  sealed class SearchState {

    object Failed : SearchState()

    /** Complete state of search, [searchResultList] holds the found items. */
    data class Complete(
        val searchResultList: List<AddressItem>
    ) : SearchState()

    object Idle : SearchState()

    object Loading : SearchState()
  }
}
