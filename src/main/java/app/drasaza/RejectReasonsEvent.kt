/*
 * One-off answers from the view model: show the port queue warning first, or hand the chosen
 * reason to the parent.
 */
package app.drasaza

import app.order3.OrderRejectReason

internal sealed class RejectReasonsEvent {
    data class SelectRejectReason(val rejectReason: OrderRejectReason) : RejectReasonsEvent()

    data class ShowBelriNexWarning(val rejectReason: OrderRejectReason) : RejectReasonsEvent()
}
