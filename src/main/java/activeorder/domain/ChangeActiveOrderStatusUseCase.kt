package activeorder.domain

import app.order3.OrderStatus2 as OrderStatus
import app.order4.PaidWaitTimeInfo
import io.reactivex.Maybe

/** Moves the active order to another status; the paid wait info comes back when the server gives it. */
interface ChangeActiveOrderStatusUseCase {

    fun updateStatus(orderId: String, status: OrderStatus, playWithDriverEnabled: Boolean): Maybe<PaidWaitTimeInfo>
}
