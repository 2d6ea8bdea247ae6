package delivery

import app.ui.util.UiHelpers
import app.waypoint.DeliveryInfoB2C
import app.waypoint.DeliveryItem

/** The first queued, on-the-way or arrived item (UiHelpers.findFirstActiveOrder). */
fun DeliveryInfoB2C.findFirstActiveOrder(): DeliveryItem? = UiHelpers.findFirstActiveOrder(this)

/** How many items are queued, on the way or arrived (UiHelpers.countActiveOrders). */
fun DeliveryInfoB2C.countActiveOrders(): Int = UiHelpers.countActiveOrders(this)

/** How many items are still pending (UiHelpers.countPendingOrders). */
fun DeliveryInfoB2C.countPendingOrders(): Int = UiHelpers.countPendingOrders(this)
