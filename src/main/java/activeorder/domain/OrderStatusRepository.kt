package activeorder.domain

import app.waypoint.DeliveryItemStatus
import io.reactivex.Completable

interface OrderStatusRepository {
    fun updateStatus(orderId: String, deliveryItemId: String, status: DeliveryItemStatus): Completable
}
