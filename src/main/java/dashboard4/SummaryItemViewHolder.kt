/*
 * Binds a dashboard summary row by rendering a Compose Summary, built from the item's driver
 * profile, inside the ComposeView of the inflated layout.
 */
package dashboard4

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import app.dashboard.items.DashboardItem
import app.dashboard.items.DashboardItem.SummaryItem
import app.dashboard.items.HeatMapViewHolder
import app.dashboard.summary.Summary
import app.sheet2.inflateView as inflateWithDefaults
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R
import ui.theme2.ThemedContent

class SummaryItemViewHolder(
    group: ViewGroup,
    val actionHandler: DashboardEventListener,
) : HeatMapViewHolder<DashboardItem>(group.inflateWithDefaults(R.layout.dashboard_summary_item)) {

    private val composeView: ComposeView = itemView.findViewById(R.id.composeView)

    override fun bind(item: DashboardItem) {
        // The cast throws ClassCastException for any item other than SummaryItem and smart-casts
        // item for the rest of bind.
        item as SummaryItem
        super.bind(item)

        // Each bind replaces the composition; the profile's motivation is shown as the score and
        // its balance as the income.
        composeView.setContent {
            ThemedContent {
                with(item.driverProfile) {
                    Summary(
                        rating = rating,
                        score = motivation,
                        status = status,
                        income = balance,
                        messageHandler = SuggestActionDispatcher(this@SummaryItemViewHolder),
                    )
                }
            }
        }
    }
}
