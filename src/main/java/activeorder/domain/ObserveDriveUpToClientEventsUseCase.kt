package activeorder.domain

import io.reactivex.Observable

interface ObserveDriveUpToClientEventsUseCase {
    fun execute(orderId: String): Observable<Unit>
}
