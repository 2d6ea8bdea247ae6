/*
 * Sends the commissions list as one string built from each element's toString, together with the
 * toggle flag.
 */
package app.dashboard.heatmap

import analytics4.Event2
import ru.zennomex.api.v2.model.Commission

class CommissionsCashbackTotalsEvent(
    list: List<Commission>?,
    toggle: Boolean
) : Event2(
    name = "Commissions Cashback – Totals Received",
    parameters = mapOf(
        "commissions" to list?.joinToString(),
        "toggle" to toggle
    )
)
