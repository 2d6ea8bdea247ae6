package activeorder.repository

import app.order.model.OrderWaitRequestEntity
import app.order3.OrderRejectReason
import app.order4.DriverStatus
import app.order4.PaidWaitTimeInfo
import io.reactivex.Completable
import io.reactivex.Maybe

/** The driver's active order on the server: its status changes, cancelling it and its paid waiting. */
interface ActiveOrderRepository {

    /** Cancels the order, with the reason the driver gave, if any. */
    fun cancelRequest(orderId: String, reason: OrderRejectReason? = null): Completable

    fun getPaidWaitingTime(body: OrderWaitRequestEntity): Maybe<PaidWaitTimeInfo>

    fun setOrderDriverStatus(orderId: String, driverStatus: DriverStatus, needMessage: Boolean): Completable
}
