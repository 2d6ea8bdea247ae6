package app.activeorder.mapping

import ride.order.state.ChangeOrderStatusButtonDetails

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
}
