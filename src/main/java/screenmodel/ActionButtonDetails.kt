package screenmodel

import app.order3.OrderStatus2
import navigator.PointArrivalState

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
)
