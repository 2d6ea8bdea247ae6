/*
 * Reports the commissions joined into one string, plus the toggle flag; a null list sends null for
 * commissions.
 */
package app.dashboard.heatmap

import analytics4.Event2
import ru.zennomex.api.v2.model.Commission

class CommissionsCashbackRecentOrdersEvent(
    list: List<Commission>?,
    toggle: Boolean
) : Event2(
    name = "Commissions Cashback – Recent Orders Received",
    parameters = mapOf(
        "commissions" to list?.joinToString(),
        "toggle" to toggle
    )
)
