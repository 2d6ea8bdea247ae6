package activeorder.domain

import app.map.marker.DestinationMarker
import io.reactivex.Observable

interface GetActiveDestinationMarkersUseCase {
    fun execute(orderId: String): Observable<List<DestinationMarker>>
}
