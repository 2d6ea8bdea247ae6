/*
 * Declares the order network calls, every one keyed by an order id except saveHistory, which also
 * returns nothing. They cover fetching an order and its cancel info, observing driver status data,
 * status and delivery-item updates, reviews, payment linking and paid-wait data.
 */
package app.store

import app.order.model.GetOrderStatusData as GetOrderStatusData2
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order3.OrderCancelEntity as OrderCancelInfo
import app.order3.OrderRejectReason
import app.order3.OrderStatus2
import app.order4.DriverStatus
import app.order4.Order as Order2
import app.order4.PaidWaitTimeInfo
import app.waypoint.DeliveryItemStatus
import delivery2.DeliveryRecommendation
import lj.a_2
import lj.l_2
import lj.w_2

interface OrderApi {

    fun fetchOrder(orderId: String): w_2<Order2>

    fun cancelOrder(orderId: String): a_2

    fun observeDriver(orderId: String) : w_2<GetOrderStatusData2>

    /**
     * Sends the order's reject reason.
     */
    fun applyChanges(orderId: String, reason: OrderRejectReason) : a_2

    /**
     * Has the same parameter list and return type as ApiClient.updateDetails.
     */
    fun updateDetails(orderId: String, status: DriverStatus, result: Boolean): a_2

    fun observeOffers(orderId: String): w_2<OrderCancelInfo>

    /**
     * Takes the same parameters and result type as ApiClient.fetchDetails.
     */
    fun fetchRoute(
        orderId: String,
        status: OrderStatus2,
        result: Boolean
    ): l_2<PaidWaitTimeInfo>

    /**
     * Takes the same parameters and result type as ApiClient.submitForm.
     */
    fun submitOrder(orderId: String, profile: String, status: DeliveryItemStatus): a_2
    fun reviewOrder(orderId: String): a_2

    fun linkPayment(orderId: String, paymentId: String): a_2

    fun saveHistory(squads: List<DeliveryRecommendation>)
}
