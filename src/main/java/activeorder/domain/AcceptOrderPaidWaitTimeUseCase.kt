package activeorder.domain

import app.order4.DriverStatus
import io.reactivex.Completable

interface AcceptOrderPaidWaitTimeUseCase {
    fun updateOrder(orderId: String, driverStatus: DriverStatus, needMessage: Boolean): Completable
}
