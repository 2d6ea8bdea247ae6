package map

import app.address.search.SearchAddressState.SearchState
import app.address.search.SearchInput
import app.map.model.MapCameraState
import io.reactivex.Observable
import io.reactivex.functions.Function
import location.model.Location2

/**
 * The address selector's mappers (R is what the kind gives): 0 an idle camera to its centre, unless
 * the camera only settles on an address the driver picked; 1 a location to its decoded address;
 * 2 a search input to the search state it ends in; 3 the next known location, whose history is shown.
 */
@Suppress("UNCHECKED_CAST")
class MapViewModelMapper<R>(private val viewModel: MapViewModel, private val kind: Int) : Function<Any, R> {

    override fun apply(value: Any): R = when (kind) {
        0 -> {
            val camera = value as MapCameraState
            if (camera.camera != MapCameraState.CameraMovement.Idle || viewModel.isAddressLoading.getAndSet(false)) {
                Observable.empty<Location2>()
            } else {
                Observable.just(Location2(camera.mapGeoPoint.latitude, camera.mapGeoPoint.longitude))
            }
        }
        1 -> viewModel.addressRepository.geocode(value as Location2).toObservable()
        2 -> viewModel.addressRepository.search(value as SearchInput)
            .map<SearchState> { SearchState.Complete(it) }
            .onErrorReturnItem(SearchState.Failed)
        else -> viewModel.locationRepository.observeOffers().firstOrError()
    } as R
}
