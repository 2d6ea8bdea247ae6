package activeorder.presentation

import androidx.lifecycle.LiveData
import app.livedata.SingleEventLiveData
import app.order3.OrderRejectReason
import app.order4.ActiveOrder

/**
 * The driver's reject of the active order, a part of ActiveOrderViewModel2 (DeliveryOrderFragment's
 * reject dialogs). rejectOrder asks the driver to confirm (confirmRejection true: the confirm
 * dialog, OrderDialogObserver 6); its cancel-order button goes on through cancelRejection(null),
 * which offers the order's reject reasons (rejectReasons, OrderDialogObserver 7), and a chosen
 * reason is sent through the order's cancel (OrderCancelViewModel.cancelOrder). Its back button,
 * returnToOrder, closes the confirmation and keeps the order.
 */
class RejectOrderHandler(
    private val orderCancelViewModel: OrderCancelViewModel,
    private val activeOrder: LiveData<ActiveOrder?>
) {

    @JvmField
    val confirmRejection = SingleEventLiveData<Boolean>()

    @JvmField
    val rejectReasons = SingleEventLiveData<List<OrderRejectReason>>()

    /** A newly loaded order: a confirmation left open for the order before is closed. */
    fun start() {
        confirmRejection.k(false)
    }

    fun rejectOrder() {
        confirmRejection.k(true)
    }

    /** Without a reason the driver is offered the order's reasons; with one the order is cancelled. */
    fun cancelRejection(reason: OrderRejectReason?) {
        confirmRejection.k(false)
        if (reason == null) {
            rejectReasons.k(activeOrder.value?.order?.availableRejectReasons.orEmpty())
        } else {
            orderCancelViewModel.cancelOrder(reason)
        }
    }

    fun returnToOrder() {
        confirmRejection.k(false)
    }
}
