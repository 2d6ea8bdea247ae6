package app.geo

import app.address.Address
import app.address.search.GeoDecodingState
import io.reactivex.functions.Function

/** A decoded address becomes the completed geocoding state. */
object GeoDecodingResultMapper : Function<Address, GeoDecodingState> {
    override fun apply(address: Address): GeoDecodingState = GeoDecodingState.Complete(address)
}
