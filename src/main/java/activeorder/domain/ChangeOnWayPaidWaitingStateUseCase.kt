package activeorder.domain

import app.order.model.OrderWaitRequestEntity
import app.order4.PaidWaitTimeInfo
import io.reactivex.Maybe

interface ChangeOnWayPaidWaitingStateUseCase {
    fun fetchOrder(body: OrderWaitRequestEntity): Maybe<PaidWaitTimeInfo>
}
