package activeorder.data

import activeorder.domain.GetActiveDestinationMarkersUseCase
import activeorder.domain.GetActiveOrderObservableUseCase
import activeorder.domain.GetActiveOrderRouteObservableUseCase
import activeorder.domain.GetZoomMapGeoPointsObservableUseCase
import app.diagnostics2.SwitchedFunction
import app.geo.GeoPoint2
import app.mapper.common.ResultMapper
import io.reactivex.Observable
import location.api.SingleLocationProvider

/**
 * Only the active order stream is read here; the other dependencies are reached by
 * SwitchedFunction through this.
 */
internal class GetActiveOrderRouteDestinationsUseCaseImpl(
    private val getActiveOrderObservableUseCase: GetActiveOrderObservableUseCase,
    private val getActiveDestinationMarkersUseCase: GetActiveDestinationMarkersUseCase,
    private val getActiveOrderRouteObservableUseCase: GetActiveOrderRouteObservableUseCase,
    private val getLastLocationUseCase: SingleLocationProvider
) : GetZoomMapGeoPointsObservableUseCase {

    override fun execute(activeOrderId: String): Observable<List<GeoPoint2>> {
        // distinctUntilChanged keeps identical mapped states from restarting the inner stream;
        // switchMap drops the previous inner stream on each new state.
        return getActiveOrderObservableUseCase.execute(activeOrderId)
            .map(ResultMapper.locationToState)
            .distinctUntilChanged()
            .switchMap(SwitchedFunction(this, activeOrderId))
    }
}
