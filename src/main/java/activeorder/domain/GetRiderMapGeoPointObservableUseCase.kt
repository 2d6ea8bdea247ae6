package activeorder.domain

import app.common.Optional
import app.geo.GeoPoint2
import io.reactivex.Observable

interface GetRiderMapGeoPointObservableUseCase {
    fun execute(orderId: String): Observable<Optional<GeoPoint2>>
}
