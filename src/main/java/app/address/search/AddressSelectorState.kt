/*
 * Combines geocoding progress with search and history state into one screen state.
 */
package app.address.search

data class AddressSelectorState(
    val geoDecodingState: GeoDecodingState,
    val searchAddressState: SearchAddressState,
) {

    companion object {

        /**
         * Starts with geocoding Loading, search Idle and empty history.
         */
        val DEFAULT = AddressSelectorState(
                geoDecodingState = GeoDecodingState.Loading,
                searchAddressState = SearchAddressState.DEFAULT
        )
    }
}
