package activeorder.domain

import app.geo.GeoPoint2
import io.reactivex.Observable

interface GetZoomMapGeoPointsObservableUseCase {
    fun execute(activeOrderId: String): Observable<List<GeoPoint2>>
}
