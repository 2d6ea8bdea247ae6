/*
 * Gives the route points of one active order as a stream of Optional values. The stream is
 * returned unchanged from the ProfileRepository's observeProfile for that id.
 */
package activeorder.data

import activeorder.domain.GetActiveOrderRoutePointsObservableUseCase
import app.common.Optional
import app.map.marker.RoutePoints
import app.store.ProfileRepository
import io.reactivex.Observable

class GetActiveOrderRoutePointsUseCaseImpl(
    private val activeOrderRouteRepository: ProfileRepository
) : GetActiveOrderRoutePointsObservableUseCase {

    override fun execute(activeOrderId: String): Observable<Optional<RoutePoints>> {
        return activeOrderRouteRepository.observeProfile(activeOrderId)
    }
}
