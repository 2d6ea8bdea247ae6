package map

import app.address.search.SearchAddressState.SearchState
import app.address.search.SearchInput
import io.reactivex.Observable
import io.reactivex.functions.Function
import location.model.Location2

/** 0: a search input, once the search shows loading (a blank query leaves it); 1: a location's address history. */
@Suppress("UNCHECKED_CAST")
class MapViewModelFunction<R>(private val viewModel: MapViewModel, private val kind: Int) : Function<Any, R> {

    override fun apply(value: Any): R = when (kind) {
        0 -> {
            val input = value as SearchInput
            if (input.text.isBlank()) {
                viewModel.updateMapState(SearchState.Idle)
                Observable.empty<SearchInput>()
            } else {
                viewModel.updateMapState(SearchState.Loading)
                Observable.just(input)
            }
        }
        else -> viewModel.addressRepository.getHistory(value as Location2)
    } as R
}
