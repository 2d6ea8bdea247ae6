/*
 * Actions the bottom sheet sends to the view model: a reason tap, or a confirmed rejection.
 */
package app.drasaza

import app.order3.OrderRejectReason

internal sealed class RejectAction {
    data class SwitchToRedRobot(val rejectReason: OrderRejectReason) : RejectAction()

    class RejectOrder(val rejectReason: OrderRejectReason) : RejectAction()
}
