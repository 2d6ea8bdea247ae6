package screenmodel

import app.order3.OrderStatus2
import app.order4.ActiveOrder
import deliverystages.DeliveryStages
import navigator.PointArrivalState
import orderpoints.OrderPoints

/**
 * What the status button is chosen from; equal details give the same button.
 */
data class ActionButtonDetails(
    val status: OrderStatus2,
    val isDelivery: Boolean,
    val arrivedAtDestination: Boolean,
    val taximeterActive: Boolean,
    val riderInCarEnabled: Boolean,
    val pointState: PointArrivalState?,
) {
    companion object {
        /** The details of an active order (SwitchedFunction kind 18, RouteChangeChecker.map). */
        @JvmStatic
        fun of(activeOrder: ActiveOrder, riderInCarEnabled: Boolean): ActionButtonDetails {
            val order = activeOrder.order
            val status = order.status
            val isDelivery = order.details.isDeliveryTariff
            // This counts as in progress when the taximeter is active for the status, or,
            // failing that, when the current delivery stage's status passes the second check.
            // With no delivery info there is no stage, so this is false.
            val inProgress = if (kotlinx.coroutines.a_2.o(status) && activeOrder.orderTaximeter?.isClosed == false) {
                true
            } else {
                val deliveryInfo = activeOrder.order.details.deliveryInfoB2C
                val deliveryStatus = if (deliveryInfo != null) DeliveryStages.currentStage(deliveryInfo)?.status else null
                deliveryStatus != null && kotlinx.coroutines.a_2.m(deliveryStatus)
            }
            // MAKE_REFUND with an active taximeter also counts as arrived, even when not in
            // progress.
            val arrivedAtDestination = inProgress ||
                (activeOrder.order.status == OrderStatus2.MAKE_REFUND && activeOrder.orderTaximeter?.isClosed == false)
            val taximeterActive = activeOrder.orderTaximeter?.isClosed == false
            val point = OrderPoints.currentPoint(activeOrder.order)
            val pointTitle = point?.addressInfo?.addressText
            // A point state is built only with the toggle on and a current point that has a
            // title. Being on the point also requires ON_WAY and a non-delivery order.
            val pointState = if (riderInCarEnabled && point != null && pointTitle != null) {
                val currentOrder = activeOrder.order
                val isOnPoint = currentOrder.status == OrderStatus2.ON_WAY &&
                    !currentOrder.details.isDeliveryTariff &&
                    OrderPoints.isAtPoint(currentOrder)
                PointArrivalState(pointTitle, isOnPoint)
            } else {
                null
            }
            return ActionButtonDetails(status, isDelivery, arrivedAtDestination, taximeterActive, riderInCarEnabled, pointState)
        }
    }
}
