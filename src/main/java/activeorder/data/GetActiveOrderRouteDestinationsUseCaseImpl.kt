package activeorder.data

import activeorder.domain.GetActiveDestinationMarkersUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetActiveOrderRouteObservableUseCase
import activeorder.domain.GetZoomMapGeoPointsObservableUseCase
import app.diagnostics2.SwitchedFunction
import app.common.Optional
import app.geo.GeoPoint2
import app.mapper.common.ResultMapper
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Function3
import location.api.SingleLocationProvider

/**
 * execute reads only the active order stream; the other dependencies are reached by
 * SwitchedFunction through this (zoomPoints).
 */
@Suppress("UNCHECKED_CAST")
internal class GetActiveOrderRouteDestinationsUseCaseImpl(
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val getActiveDestinationMarkersUseCase: GetActiveDestinationMarkersUseCase,
    private val getActiveOrderRouteObservableUseCase: GetActiveOrderRouteObservableUseCase,
    @JvmField val getLastLocationUseCase: SingleLocationProvider
) : GetZoomMapGeoPointsObservableUseCase {

    override fun execute(activeOrderId: String): Observable<List<GeoPoint2>> {
        // distinctUntilChanged keeps identical mapped states from restarting the inner stream;
        // switchMap drops the previous inner stream on each new state.
        return getActiveOrderObservableUseCase.execute(activeOrderId)
            .map(ResultMapper.activeOrderStatus)
            .distinctUntilChanged()
            .switchMap(SwitchedFunction(this, activeOrderId) as Function<Any?, ObservableSource<List<GeoPoint2>>>)
    }

    /**
     * SwitchedFunction's body for one order state: the points the map zooms to, the order's
     * destination markers, then its route's points, then the driver's last location (left out when
     * it can't be had), each time one of them changes.
     */
    fun zoomPoints(activeOrderId: String): Observable<List<GeoPoint2>> {
        val lastLocation = getLastLocationUseCase.getLastLocation()
            .map { Optional(GeoPoint2(it.latitude, it.longitude)) }
            .onErrorReturnItem(Optional(null))
            .toObservable()
        return Observable.combineLatest(
            getActiveDestinationMarkersUseCase.execute(activeOrderId),
            getActiveOrderRouteObservableUseCase.execute(activeOrderId),
            lastLocation,
            Function3 { markers, route, location ->
                markers.map { GeoPoint2(it.marker.geoPoint.latitude, it.marker.geoPoint.longitude) } +
                    route.value?.points.orEmpty().map { GeoPoint2(it.latitude, it.longitude) } +
                    listOfNotNull(location.value)
            }
        )
    }
}
