package activeorder.domain

import app.common.Optional
import app.map.marker.RoutePoints
import io.reactivex.Observable

interface GetActiveOrderRoutePointsObservableUseCase {
    fun execute(activeOrderId: String): Observable<Optional<RoutePoints>>
}
