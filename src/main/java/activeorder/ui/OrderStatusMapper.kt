/*
 * Maps an ActiveOrder to a status from app.delivery.ui. Most order statuses pick a fixed
 * OrderCodeStatus; ON_WAY depends on the current delivery stage, and MAKE_REFUND depends on the
 * taximeter's delivery-code lock.
 */
package activeorder.ui

import app.delivery.ui.DcStatus
import app.delivery.ui.DeliveryItemStatus as DeliveryItemState
import app.delivery.ui.OrderCodeStatus
import app.delivery.ui.OrderStatus2 as OrderStatusWrapper
import deliverystages.DeliveryStages
import app.order3.OrderStatus2 as OrderStatus
import app.waypoint.DeliveryItemStatus
import app.order4.ActiveOrder

fun mapOrderStatus(activeOrder: ActiveOrder): OrderStatusWrapper? {
  val order = activeOrder.order

  return when (order?.status) {
    // Covers both a missing order and an order without a status; this is the only branch that
    // returns null.
    null -> null
    OrderStatus.NEW -> OrderCodeStatus.Requested
    OrderStatus.ASSIGNED -> OrderCodeStatus.Accepted
    OrderStatus.READY_FOR_COLLECTION -> OrderCodeStatus.RequestCancelled
    OrderStatus.ON_WAY -> {
      // Null when the order has no B2C delivery info; a null stage or a stage without a status
      // falls back to OnWayCode.
      val deliveryItem = order!!.details.deliveryInfoB2C?.let { DeliveryStages.currentStage(it) }

      (if (deliveryItem == null) null else when (deliveryItem.status) {
        // Each stage status keeps the stage's id; for example, ARRIVED with id x gives Arrived(x).
        null -> null
        DeliveryItemStatus.IN_QUEUE -> DeliveryItemState.InQueue(deliveryItem.id)
        DeliveryItemStatus.ON_WAY -> DeliveryItemState.OnWay(deliveryItem.id)
        DeliveryItemStatus.ARRIVED -> DeliveryItemState.Arrived(deliveryItem.id)
        DeliveryItemStatus.DELIVERED -> DeliveryItemState.Delivered(deliveryItem.id)
        DeliveryItemStatus.CANCELED -> DeliveryItemState.Canceled(deliveryItem.id)
      }) ?: OrderCodeStatus.OnWayCode
    }
    OrderStatus.HELP_DRIVER -> OrderCodeStatus.RequestHandedOver
    OrderStatus.REMOVE_HELP_DRIVER -> OrderCodeStatus.HeadingDelivery
    OrderStatus.ARRIVED -> OrderCodeStatus.ArrivalRequested
    OrderStatus.COMPLETED -> OrderCodeStatus.CheckPoint
    OrderStatus.REJECT -> OrderCodeStatus.RequestRejected
    OrderStatus.CANCELED -> OrderCodeStatus.CancelCode
    OrderStatus.MAKE_REFUND -> {
      // Only an explicit true counts: a missing taximeter or a null flag gives DcIdle.
      if (activeOrder.orderTaximeter?.isLockDeliveryCode == true) {
        DcStatus.DcConfirmed
      } else {
        DcStatus.DcIdle
      }
    }
  }
}
