package activeorder.domain

import app.common.Optional
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import io.reactivex.Observable

interface GetRiderMapGeoPointObservableUseCase {
    fun execute(orderId: String): Observable<Optional<GeoPoint2>>
}
