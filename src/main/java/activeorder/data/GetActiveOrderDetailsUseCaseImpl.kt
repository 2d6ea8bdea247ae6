/*
 * Derives one order's destination markers from the repository's status stream for that order.
 */
package activeorder.data

import activeorder.domain.GetActiveDestinationMarkersUseCase
import app.map.marker.DestinationMarker
import app.mapper.common.MapperFunction
import app.store.ApiClient
import io.reactivex.Observable

class GetActiveOrderDetailsUseCaseImpl(
    private val activeOrderRepository: ApiClient
) : GetActiveDestinationMarkersUseCase {

    override fun execute(orderId: String): Observable<List<DestinationMarker>> {
        // MapperFunction.orderWaypoints maps each status emission to a marker list.
        // distinctUntilChanged compares lists with equals, so an update that yields the same
        // markers is not emitted again.
        return activeOrderRepository.observeStatus(orderId)
            .map(MapperFunction.orderWaypoints as io.reactivex.functions.Function<Any, List<DestinationMarker>>)
            .distinctUntilChanged()
    }
}
