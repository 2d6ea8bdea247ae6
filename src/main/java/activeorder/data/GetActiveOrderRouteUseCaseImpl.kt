/*
 * Gives one order's route as a stream of Optional routes, passed through unchanged from the
 * ProfileRepository's observeSummary for that id.
 */
package activeorder.data

import activeorder.domain.GetActiveOrderRouteObservableUseCase
import app.common.Optional
import app.order.model.Route as Route2
import app.store.ProfileRepository
import io.reactivex.Observable

class GetActiveOrderRouteUseCaseImpl(
    private val activeOrderRouteRepository: ProfileRepository
) : GetActiveOrderRouteObservableUseCase {

    override fun execute(orderId: String): Observable<Optional<Route2>> {
        return activeOrderRouteRepository.observeSummary(orderId)
    }
}
