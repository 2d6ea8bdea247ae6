/*
 * Declares the order-side data calls: status and delivery-item updates, paid-wait lookups, reject
 * and cancel requests, and observation of an order by id. Its one default member, getItems, is
 * built on observeStatus and wraps each result in Optional.
 */
package app.store

import app.common.Optional
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order3.OrderRejectReason
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import app.order4.DriverStatus
import app.order4.PaidWaitTimeInfo
import app.waypoint.DeliveryItemStatus
import lj.a_2
import lj.l_2
import lj.o_2
import lj.w_2

interface ApiClient {
    fun updateDetails(
        orderId: String,
        status: DriverStatus,
        result: Boolean
    ): a_2

    fun clearCache(id: String)

    fun submitForm(
        orderId: String,
        profile: String,
        status: DeliveryItemStatus
    ): a_2

    fun fetchDetails(
        orderId: String,
        status: OrderStatus2,
        result: Boolean
    ): l_2<PaidWaitTimeInfo>

    /**
     * Source for the default getItems, which calls it only when the Optional id holds a value.
     */
    fun observeStatus(id: String): o_2<ActiveOrder>

    fun applyChanges(id: String, reason: OrderRejectReason): a_2

    fun fetchPage(request: OrderWaitRequest): l_2<PaidWaitTimeInfo>

    fun cancelRequest(id: String): a_2

    fun observeUnits() : o_2<Unit>

    fun watchResult(id: String): w_2<ActiveOrder>

    /**
     * The order of the given active order id, as observeStatus emits it, each wrapped in Optional; an empty id gives
     * one empty Optional (no active order).
     */
    fun getItems(activeOrderId: Optional<String>): o_2<Optional<ActiveOrder>> =
        activeOrderId.value?.let { id -> observeStatus(id).R { order -> Optional(order) } }
            ?: xj.l0_2(Optional.EMPTY as Optional<ActiveOrder>)
}
