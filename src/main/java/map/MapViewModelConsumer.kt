package map

import app.address.search.AddressSelectorState
import app.address.search.GeoDecodingState
import app.address.search.SearchAddressState.SearchState

/** 0: geocoding of the settled camera starts (loading); 1: a search ended in the given state. */
class MapViewModelConsumer<T>(private val viewModel: MapViewModel, private val kind: Int) : io.reactivex.functions.Consumer<T> {

    override fun accept(value: T) {
        when (kind) {
            0 -> viewModel.cameraState.d()?.let { state: AddressSelectorState ->
                viewModel.cameraState.k(state.copy(geoDecodingState = GeoDecodingState.Loading))
            }
            else -> viewModel.updateMapState(value as SearchState)
        }
    }
}
