/*
 * Streams an optional geo point for one order, returned unchanged from LocationStore's
 * observeLocations. The point type is the driver API's GeoPoint, imported here as GeoPoint2.
 */
package activeorder.data

import activeorder.domain.GetRiderMapGeoPointObservableUseCase
import app.common.Optional
import ru.zennomex.driver.api.data.GeoPoint as GeoPoint2
import app.store.LocationStore
import io.reactivex.Observable

class RiderMapGeoPointUseCaseImpl(
    private val riderMapGeoPointRepository: LocationStore
) : GetRiderMapGeoPointObservableUseCase {

    override fun execute(orderId: String): Observable<Optional<GeoPoint2>> {
        return riderMapGeoPointRepository.observeLocations(orderId)
    }

}
