/*
 * Updates one delivery item's status within an order by forwarding the order id, item id and
 * status to ApiClient's submitForm and returning its Completable.
 */
package activeorder.data

import activeorder.domain.OrderStatusRepository
import app.store.ApiClient
import app.waypoint.DeliveryItemStatus
import io.reactivex.Completable

class UpdateDeliveryItemStatusUseCaseImpl(
    private val repository: ApiClient
) : OrderStatusRepository {

    override fun updateStatus(orderId: String, deliveryItemId: String, status: DeliveryItemStatus): Completable {
        return repository.submitForm(orderId, deliveryItemId, status)
    }
}
