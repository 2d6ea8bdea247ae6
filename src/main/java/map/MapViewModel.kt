/*
 * Drives an address-selection map screen. handleAction turns SearchAddressEvent actions into
 * values for two subjects and a camera-state holder, and reactive chains write their results back
 * into that holder. Typed queries and suggestion clicks go through addressEvents to a search chain
 * ending in MapViewModelConsumer, while uiEvents triggers a chain whose list reaches
 * AddressHistoryUpdater. The first Started event adds a third chain that turns map bounds into a
 * GeoDecodingState for CameraStateUpdater. Each state change reads the current
 * AddressSelectorState with d() and writes a copy with k(), and every subscription goes into the
 * disposables released in onCleared.
 */
package map

import androidx.lifecycle.v_2
import app.address.Address as Address2
import app.address.search.AddressRepository
import app.address.search.AddressSelectorState
import app.address.search.GeoDecodingState
import app.address.search.SearchAddressEvent
import app.address.search.SearchInput
import app.address.search.SearchInput.ByUser
import app.address.search.SearchInput.Suggest
import app.address.search.SearchAddressState.SearchState
import app.driver.ErrorLogConsumer
import app.features4.FeatureFlags
import app.geo.GeoDecodingResultMapper
import map.geometry.MapBoundsSource
import app.offers.OfferEventSource
import schedulers.SchedulerProvider
import base.viewmodel.BaseViewModel as RxViewModel
import java.util.concurrent.TimeUnit
import io.reactivex.Observable
import io.reactivex.Single
import app.address.search.AddressItem
import location.model.Location2
import java.util.concurrent.atomic.AtomicBoolean
import xj.l0_2

@Suppress("LongParameterList")
class MapViewModel(
    private val schedulers: SchedulerProvider,
    val addressRepository: AddressRepository,
    private val observeMapCameraStateUseCase: MapBoundsSource,
    val locationRepository: OfferEventSource,
    private val features: FeatureFlags,
) : RxViewModel() {
    /**
     * Null until the first Started event. While it is empty, other updates either skip or write
     * null.
     */
    val cameraState = v_2<AddressSelectorState>()

    private val addressEvents = jk.c_2<SearchInput>()
    private val uiEvents = jk.c_2<Unit>()

    /**
     * Only AddressClicked sets it, to true, and does so before signalling uiEvents.
     */
    val isAddressLoading = AtomicBoolean(false)

    init {
        // Raw input gets the 400 ms value through o before MapViewModelFunction index 0 and
        // MapViewModelMapper index 2 produce a SearchState.
        val addressSearch = addressEvents
            .o(400L, TimeUnit.MILLISECONDS)
            .W(schedulers.trampoline())
            .F(MapViewModelFunction<Observable<SearchInput>>(this, 0), false, Int.MAX_VALUE)
            .W(schedulers.newThread())
            .p0(MapViewModelMapper<Single<SearchState>>(this, 2))
            .W(schedulers.trampoline())
        addDisposable(
            hk.c_2.g(
                addressSearch
                    .z(MapViewModelConsumer(this, 1), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                    .m0(schedulers.newThread()),
                null,
                null,
                null,
                7
            )
        )
        // Each Unit on uiEvents runs MapViewModelMapper index 3 and then MapViewModelFunction
        // index 1, and the resulting address list reaches AddressHistoryUpdater.
        addDisposable(
            hk.c_2.g(
                uiEvents
                    .p0(MapViewModelMapper<Single<Location2>>(this, 3))
                    .p0(MapViewModelFunction<Single<List<AddressItem.Address>>>(this, 1))
                    .m0(schedulers.newThread())
                    .W(schedulers.trampoline()),
                AddressErrorLog,
                null,
                AddressHistoryUpdater(this),
                2
            )
        )
    }

    override fun onCleared() {
        // Releases every chain added through addDisposable, then clears the repository history.
        disposables.b()
        addressRepository.clearHistory()
    }

    fun handleAction(event: SearchAddressEvent) {
        when (event) {
            is SearchAddressEvent.Started -> {
                // This guard makes Started take effect once. Without it, a repeated Started would
                // reset the state and add a second camera chain.
                if (cameraState.d() == null) {
                    cameraState.k(event.initialState)
                    val cameraChanges = observeMapCameraStateUseCase
                        .observeBounds()
                        .n0(MapViewModelMapper<Observable<Location2>>(this, 0))
                        .u()
                        .o(features.nativeAddressSelectorDecodeTimeout.value.toInt().toLong(), TimeUnit.MILLISECONDS)
                        .W(schedulers.trampoline())
                    val decoded = cameraChanges
                        .z(MapViewModelConsumer(this, 0), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                        .W(schedulers.newThread())
                        .J(MapViewModelMapper<Observable<Address2>>(this, 1))
                        .z(qj.a_2.d, ErrorLogConsumer.DECODE_ERROR_LOGGER, qj.a_2.c, qj.a_2.c)
                        .R(GeoDecodingResultMapper)
                    addDisposable(
                        hk.c_2.g(
                            decoded
                                .X(l0_2(GeoDecodingState.Failed))
                                .m0(schedulers.newThread())
                                .W(schedulers.trampoline()),
                            MapErrorLog,
                            null,
                            CameraStateUpdater(this),
                            2
                        )
                    )
                    // Triggers the history chain after the camera chain is in place.
                    uiEvents.f(Unit)
                }
            }
            is SearchAddressEvent.AddressQueryUpdated -> {
                addressEvents.f(ByUser(event.query))
            }
            is SearchAddressEvent.SuggestClicked -> {
                addressEvents.f(Suggest(event.suggest, event.analytic))
            }
            is SearchAddressEvent.AddressClicked -> {
                addressRepository.selectAddress(event.address, event.analytic)
                // If no state exists yet, let yields null and null is written.
                cameraState.k(
                    cameraState.d()?.let {
                        val address = event.address
                        it.copy(
                            geoDecodingState = GeoDecodingState.Complete(
                                Address2(address.city, address.landmark, address.formattedAddress, address.location)
                            )
                        )
                    }
                )
                // Set before uiEvents is signalled, so it is already true when the history chain
                // runs.
                isAddressLoading.set(true)
                uiEvents.f(Unit)
            }
        }
    }

    fun updateMapState(state: SearchState) {
        cameraState.d()?.run {
            // An Idle state only gives way to Loading. Idle followed by Loading is written, Idle
            // followed by anything else is ignored, and any non-Idle state accepts every new
            // state.
            if (this.searchAddressState.state !is SearchState.Idle || state is SearchState.Loading) {
                cameraState.k(this.copy(searchAddressState = this.searchAddressState.copy(state = state)))
            }
        }
    }

}
