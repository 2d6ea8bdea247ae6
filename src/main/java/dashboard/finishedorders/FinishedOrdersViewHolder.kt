/*
 * Binds the dashboard card that sums up finished orders for a period: the completed-order count,
 * the total profit, a tinted pin icon and a loading state. The layout is inflated once per holder
 * and its views are looked up in field initializers, so bind only fills them with each item's
 * data. The card accepts only FinishedOrdersItem, and its clicks go to a DispatchingClickListener
 * built from this holder and the item. While the item is loading, the content is hidden and the
 * card can't be clicked.
 */
package dashboard.finishedorders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.animation.DispatchingClickListener
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground
import app.sheet2.setRoundedStrokeBackground
import dashboard2.DashboardEventListener
import orderfilter.ColorResources
import ru.zennomex.driver.R

class FinishedOrdersViewHolder(
    group: ViewGroup,
    @JvmField val actionHandler: DashboardEventListener
) : HeatMapViewHolder<DashboardItem>(
    group.inflateWithDefaults(R.layout.dashboard_finished_orders_goals_item)
) {

    companion object {
        /**
         * Threshold on the completed count: a count above it shows the plural text and the profit,
         * otherwise the no-orders and no-profit strings are shown.
         */
        const val DEFAULT_VALUE = 0
    }

    private val resources = itemView.resources

    private val contentLayout: ViewGroup = itemView.findViewById(R.id.contentLayout)
    private val ordersCountView: TextView = itemView.findViewById(R.id.ordersOrGoalsCounterTextView)
    private val profitView: TextView = itemView.findViewById(R.id.ordersOrGoalsProfitTextView)
    private val iconView: ImageView = itemView.findViewById(R.id.ordersOrGoalsImageView)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.progressBar)

    /**
     * These backgrounds don't depend on the item, so they are set once when the holder is created
     * rather than on every bind.
     */
    init {
        contentLayout.setRoundedStrokeBackground()
        contentLayout.setRippleBackground()
    }

    override fun bind(item: DashboardItem) {
        // Binding any other DashboardItem throws ClassCastException here; after the cast, item is
        // smart-cast for the rest of the method.
        item as DashboardItem.PeriodStatisticItem.FinishedOrdersItem
        super.bind(item)

        // A new listener is built on each bind so a click carries the item now bound, not one left
        // from a recycled position.
        val onClickListener =
            DispatchingClickListener(this, item)
        contentLayout.setOnClickListener(onClickListener)

        val context = itemView.context
        val color = ColorResources.getColor(context, R.color.wilhelm_icons_secondary_2)
        val backgroundColor = ColorResources.getColor(
            context,
            R.color.dashboard_finished_orders_background_color
        )

        // mutate() gives the drawable its own state so the tint doesn't spread to other users of
        // the same resource; requireNotNull throws if the drawable can't be loaded.
        val pin = requireNotNull(ColorResources.getDrawable(context, R.drawable.ic_pin))
            .also { it.mutate().setTint(color) }
        val backgroundDrawable =
            requireNotNull(ColorResources.getDrawable(context, R.drawable.dashboard_ic_oval))
                .also { it.mutate().setTint(backgroundColor) }

        val ordersCount = item.ordersCount.completed
        val totalProfitString = item.total

        val isLoading = item.itemState == DashboardItem.PeriodStatisticItem.ItemState.LOADING

        // Example: completed = 3 picks the plural form for 3 and fills the profit template;
        // completed = 0 or less shows the no-orders and no-profit strings.
        val isAnyOrderCompleted = ordersCount > DEFAULT_VALUE
        val ordersCountText =
            if (isAnyOrderCompleted)
                // ordersCount is passed twice: once to choose the plural form and once as the
                // format argument.
                resources
                    .getQuantityString(R.plurals.dashboard_orders, ordersCount, ordersCount)
            else
                resources.getString(R.string.dashboard_no_orders)
        val ordersProfitText =
            if (isAnyOrderCompleted)
                resources.getString(
                    R.string.dashboard_profit_template,
                    totalProfitString.formatWithSymbol()
                )
            else
                resources.getString(R.string.dashboard_no_profit)

        ordersCountView.text = ordersCountText
        profitView.text = ordersProfitText
        iconView.setImageDrawable(pin)
        iconView.background = backgroundDrawable

        // INVISIBLE rather than GONE keeps the content's space, so the card doesn't change size
        // while the progress bar shows.
        contentLayout.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
        contentLayout.isClickable = !isLoading
        progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }
}
