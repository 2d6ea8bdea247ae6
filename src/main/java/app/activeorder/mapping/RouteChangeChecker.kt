package app.activeorder.mapping

import app.order3.OrderStatus2
import app.order4.ActiveOrder
import driver.navigation.DriverOnIntermediatePoint
import orderpoints.OrderPoints
import ride.order.state.ChangeOrderStatusButtonDetails
import ride.order.state.ErrorState
import screenmodel.ActionButtonDetails
import screenmodel.ActionButtonModel

/**
 * Callers set previousRoute and currentRoute before calling isChanged.
 */
open class RouteChangeChecker {

    var currentRoute: ChangeOrderStatusButtonDetails? = null
    var previousRoute: ChangeOrderStatusButtonDetails? = null

    /**
     * Сейчас важны только эти моменты:
     * 1. Сменился статус заказа
     * 2. Началось или завершилось платное ожидание по заказу
     * 3. Появилась или пропала промежуточная точка
     */
    fun isChanged(): Boolean {
        // Stays false until both snapshots exist, so the first snapshot never counts as a change.
        val currentRoute = currentRoute ?: return false
        val previousRoute = previousRoute ?: return false

        // Only the destination id is compared. Two nulls are equal, and null against an id counts
        // as a change.
        val lastPointId = previousRoute.notCompletedIntermediatePoint?.destinationPointId
        val currentPointId = currentRoute.notCompletedIntermediatePoint?.destinationPointId

        return currentRoute.orderStatus != previousRoute.orderStatus ||
            currentRoute.isPaidWaitingOn != previousRoute.isPaidWaitingOn ||
            currentPointId != lastPointId
    }

    /**
     * The status button for the active order (ChangeOrderStatusModelFromOrderDetails), from the
     * order screen's table (ActionButtonModel.of) without the rider-in-car toggle; null for a
     * status with no button. The change animation plays when [isChanged] after this order's
     * snapshot replaced the previous one.
     */
    fun map(activeOrder: ActiveOrder, isNavigatorEnabled: Boolean): ErrorState? {
        val details = ActionButtonDetails.of(activeOrder, false)
        val order = activeOrder.order
        // Only a stop on the way counts as an intermediate point; its id is the address hash.
        val point = OrderPoints.currentPoint(order)?.takeIf { OrderPoints.isAtPoint(order) }
        previousRoute = currentRoute
        currentRoute = ChangeOrderStatusButtonDetails(
            details.status,
            details.isDelivery,
            details.arrivedAtDestination,
            activeOrder.orderTaximeter?.isPaidWaitingOn == true,
            isNavigatorEnabled,
            point?.let { DriverOnIntermediatePoint(it.hashId.orEmpty(), order.status == OrderStatus2.ON_WAY) },
        )
        val button = ActionButtonModel.of(details, true) ?: return null
        return ErrorState(button.textRes, button.backgroundRes, button.iconRes, isChanged(), button.status)
    }
}
