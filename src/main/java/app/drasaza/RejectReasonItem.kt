/*
 * Pairs a reject reason with the text color its row is drawn in.
 */
package app.drasaza

import app.order3.OrderRejectReason
import ru.zennomex.driver.wilhelm.design.system.text.TextColor

data class RejectReasonItem(
    val rejectReason: OrderRejectReason,
    val color: TextColor
)
