/*
 * Reasons shown in the sheet, plus the ids of those drawn in the error color.
 */
package app.drasaza

import app.order3.OrderRejectReason

internal data class RejectReasonsState(
    val rejectReasons: List<OrderRejectReason>,
    val specialRejectReasonIds: List<String>
)
