/*
 * Read-only inputs describing the current order: its status, delivery tariff, arrival at the
 * delivery destination, paid waiting, whether the navigator is on, and an optional intermediate
 * point that is not yet completed.
 */
package ride.order.state

import app.order3.OrderStatus2 as OrderStatus
import driver.navigation.DriverOnIntermediatePoint

data class ChangeOrderStatusButtonDetails(
    val orderStatus: OrderStatus,
    val isDeliveryTariff: Boolean,
    val isArrivedAtDeliveryDestination: Boolean,
    val isPaidWaitingOn: Boolean,
    val isNavigatorEnabled: Boolean,
    val notCompletedIntermediatePoint: DriverOnIntermediatePoint?,
)
