package deliverystages

import app.waypoint.DeliveryInfoB2C
import app.waypoint.DeliveryItem

/** The stages of a delivery order: its items, each with a status. */
object DeliveryStages {

    /** The first item not delivered or canceled yet, or null once all are done (SwitchedFunction kind 18). */
    @JvmStatic
    fun currentStage(deliveryInfo: DeliveryInfoB2C): DeliveryItem? =
        deliveryInfo.deliveryItems.firstOrNull { it.status.isPending() }
}
