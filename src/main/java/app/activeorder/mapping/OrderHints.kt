/*
 * Chooses the string resource for the driver's current hint from an active order, plus small
 * helpers over lists of delivery items. getActiveOrderHintRes branches on ASSIGNED, then
 * READY_FOR_COLLECTION. Next come the same manual-mode test the address mapper uses, then a
 * waiting-for-client test, and finally MAKE_REFUND. It returns null when none of these apply. The
 * comment helpers turn selected delivery items into their non-null numbers, and isReturnAllowed
 * limits returns to multi-item orders.
 */
package app.activeorder.mapping

import androidx.annotation.StringRes
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import app.waypoint.DeliveryItem as DeliveryItem2
import app.waypoint.DeliveryItemStatus
import app.waypoint.DeliveryItemType
import delivery.countActiveOrders
import delivery.countPendingOrders
import delivery.findFirstActiveOrder
import kotlinx.coroutines.a_2
import ru.zennomex.driver.R

@StringRes
fun ActiveOrder.getActiveOrderHintRes(): Int? {
    val order = order
    val status = order.status
    val isPaidWaiting = orderTaximeter?.isPaidWaitingOn == true

    val idleInfoStatus = order.details.deliveryInfoB2C?.findFirstActiveOrder()?.status

    if (status == OrderStatus2.ASSIGNED) {
        if (order.details.isB2cDelivery) {
            val deliveryInfo = order.details.deliveryInfoB2C
            return if (deliveryInfo != null) {
                // Only a single READY_FOOD item gives the restaurant hint. Several items, another
                // type, or an empty list all give the pickup-point hint, since firstOrNull on an
                // empty list is null and so not READY_FOOD.
                if (deliveryInfo.deliveryItems.size > 1 ||
                    deliveryInfo.deliveryItems.firstOrNull()?.type != DeliveryItemType.READY_FOOD
                ) {
                    R.string.activeorder_follow_to_pickup_point
                } else {
                    R.string.activeorder_follow_to_restaurant
                }
            } else {
                // Missing B2C info falls back to the pickup-point wording.
                R.string.activeorder_follow_to_pickup_point
            }
        } else {
            return R.string.activeorder_follow_to_client
        }
    } else if (status == OrderStatus2.READY_FOR_COLLECTION) {
        return when {
            order.details.isB2cDelivery -> {
                val deliveryInfo = order.details.deliveryInfoB2C

                if (deliveryInfo != null) {
                    if (deliveryInfo.deliveryItems.size > 1 ||
                        deliveryInfo.deliveryItems.firstOrNull()?.type != DeliveryItemType.READY_FOOD
                    ) {
                        R.string.activeorder_take_order_in_pickup_point
                    } else {
                        R.string.activeorder_take_order_in_restaurant
                    }
                } else {
                    R.string.activeorder_take_order_in_pickup_point
                }
            }

            // This check comes after the B2C branch, so an order flagged as both gets the B2C
            // hints.
            order.details.isD2dDelivery -> R.string.activeorder_take_package_from_client
            else -> R.string.wait_for_client
        }
    } else {
        // statusByActive ends up as the first active item's status or null, the same value as
        // idleInfoStatus.
        val statusByActive = if (order.details.deliveryInfoB2C
                ?.findFirstActiveOrder()?.status != null
        ) {
            order.details.deliveryInfoB2C
                ?.findFirstActiveOrder()?.status
        } else {
            null
        }

        val isManualMode = a_2.o(status) && !isPaidWaiting &&
            (idleInfoStatus == null || listOf(
                DeliveryItemStatus.IN_QUEUE, DeliveryItemStatus.ON_WAY
            ).contains(idleInfoStatus))

        if (isManualMode) {
            // With several items and exactly one still active, for example 3 items with
            // countActiveOrders() == 1, the last-package hint takes priority over the code prompt.
            return when {
                order.details.deliveryInfoB2C != null &&
                    order.details.deliveryInfoB2C.deliveryItems.size > 1 &&
                    order.details.deliveryInfoB2C.countActiveOrders() == 1 ->
                    R.string.activeorder_deliver_last_package

                order.deliveryDetails.codeInfo.isNeedCode -> R.string.activeorder_deliver_order_and_ask_code
                else -> R.string.activeorder_deliver_order
            }
        } else {
            // && binds tighter than ||, so this reads (a_2.o(status) and paid waiting) or (a
            // non-null active status that passes a_2.m).
            val isWaitingClient =
                a_2.o(status) && isPaidWaiting ||
                    (statusByActive != null && a_2.m(statusByActive))

            if (isWaitingClient) {
                return when {
                    // For D2D orders the code requirement is checked first, so it overrides the
                    // plain give-order hint.
                    order.details.isD2dDelivery && order.deliveryDetails.codeInfo.isNeedCode -> R.string.activeorder_ask_code
                    order.details.isD2dDelivery -> R.string.activeorder_give_order
                    else -> R.string.wait_for_client
                }
            } else {
                return when {
                    status == OrderStatus2.MAKE_REFUND -> {
                        if (!isPaidWaiting) {
                            // Without B2C info the pending count is 0, which gives the singular
                            // return hint; 2 or more pending items give the plural one.
                            val countPendingOrders = order.details.deliveryInfoB2C?.countPendingOrders() ?: 0
                            if (countPendingOrders > 1) {
                                R.string.activeorder_return_orders_back
                            } else {
                                R.string.activeorder_return_order_back
                            }
                        } else {
                            // With paid waiting on, the refund hint ignores the pending count.
                            R.string.activeorder_return_order
                        }
                    }

                    else -> null
                }
            }
        }
    }
}

/**
 * When moveTextPickupPoint is false every item is kept; when true, only CANCELED ones. A null list
 * gives an empty list, and items without a number are dropped.
 */
fun List<DeliveryItem2>?.getCanceledOrderComments(moveTextPickupPoint: Boolean): List<String> {
    val list = this?.let {
        if (moveTextPickupPoint) {
            it.filter { el ->
                el.status == DeliveryItemStatus.CANCELED
            }
        } else {
            it
        }
    }

    return list?.mapNotNull { it.number } ?: emptyList()
}

/**
 * Only ON_WAY and ARRIVED items add their numbers, and a null receiver gives an empty list.
 */
fun List<DeliveryItem2>?.getActiveOrderComments(): List<String> {
    val list = this?.filter { item ->
        item.status == DeliveryItemStatus.ON_WAY || item.status == DeliveryItemStatus.ARRIVED
    }
    return list?.mapNotNull { it.number } ?: emptyList()
}

fun ActiveOrder.isReturnAllowed(itemsSize: Int): Boolean {
    // Missing B2C info or a missing item list counts as a single delivery.
    val isMultiDelivery = order.details.deliveryInfoB2C?.deliveryItems?.size?.let { it > 1 } ?: false
    // Allowed only with more than one delivery item, itemsSize 0, and a status other than
    // MAKE_REFUND.
    return isMultiDelivery && itemsSize == 0 && order.status != OrderStatus2.MAKE_REFUND
}
