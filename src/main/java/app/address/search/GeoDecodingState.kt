package app.address.search

import app.address.Address

/**
 * Starts as Loading by default; only Complete carries an address.
 */
sealed class GeoDecodingState {

    object Loading : GeoDecodingState()

    object Failed : GeoDecodingState()

    object Idle : GeoDecodingState()

    /** Complete state of geocoding, [address] is the resulting address. */
    data class Complete(val address: Address) : GeoDecodingState()
}
