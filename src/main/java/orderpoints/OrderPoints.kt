package orderpoints

import app.order4.Address
import app.order4.Order

/** The intermediate points of an order's route (SwitchedFunction kind 18). */
object OrderPoints {

    /** The first destination not completed yet; as the order sheet counts stops, only completed == false counts. */
    @JvmStatic
    fun currentPoint(order: Order): Address? = order.destinations.firstOrNull { it.completed == false }

    /** The current point is a stop on the way, not the last destination. */
    @JvmStatic
    fun isAtPoint(order: Order): Boolean {
        val point = currentPoint(order) ?: return false
        return point !== order.destinations.last()
    }
}
