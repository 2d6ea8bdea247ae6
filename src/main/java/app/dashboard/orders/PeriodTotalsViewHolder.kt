/*
 * Caches a period-summary row's resources and its order-count and before/after-commission total
 * views, each looked up once when the holder is built, for callers to fill.
 */
package app.dashboard.orders

import android.content.res.Resources
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics4.Tracker
import app.features4.FeatureFlags
import ru.zennomex.driver.R

class PeriodTotalsViewHolder(
    itemView: View,
    val analytics: Tracker,
    val features: FeatureFlags
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Resources come from the item view's context, so they follow that view's configuration.
     */
    val resources: Resources = itemView.context.resources

    val ordersCountView: TextView = itemView.findViewById(R.id.ordersCount)
    val totalsBeforeCommissionView: TextView =
        itemView.findViewById(R.id.totalsBeforeCommission)
    val totalsAfterCommissionView: TextView =
        itemView.findViewById(R.id.totalsAfterCommission)
}
