package activeorder.domain

import app.order.model.CommunicationInfo
import io.reactivex.Observable

interface GetRiderCommunicationInfoObservableUseCase {
    fun execute(orderId: String): Observable<CommunicationInfo>
}
