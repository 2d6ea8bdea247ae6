/*
 * Binds three dashboard rows whose layout is chosen by the constructor's view type: type 2
 * inflates the orders layout, and every other type inflates the menu layout. The three untyped
 * fields hold different objects per layout and are cast back in bind, so bind must receive the
 * item class that matches the view type. Type 0 shows active orders and type 1 the logout entry.
 * Any other type shows a finished-orders summary with counts, cancellations and profit, whose
 * button is hidden and unclickable while the item loads.
 */
package dashboard4

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import app.dashboard.heatmap.CanceledOrdersViewShownEvent
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import orderfilter.ColorResources
import app.permission.flow.ClickDispatcher
import app.animation.DispatchingClickListener
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.component.GoToButton

class RetroMenuViewHolder(
    group: ViewGroup,
    @JvmField val actionHandler: DashboardEventListener,
    private val viewType: Int
) : HeatMapViewHolder<DashboardItem>(
    group.inflateWithDefaults(
        if (viewType == FINISHED_ORDERS_VIEW_TYPE) R.layout.dashboard_orders_item else
            R.layout.dashboard_retro_menu_item
    )
) {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
        private const val FINISHED_ORDERS_VIEW_TYPE = 2
    }

    /**
     * For type 2 these hold Resources, a GoToButton and a ProgressBar; for other types they hold
     * an ImageView and two TextViews.
     */
    private val iconOrResources: Any?
    private val titleOrButton: Any?
    private val counterOrProgress: Any?

    init {
        iconOrResources = if (viewType == FINISHED_ORDERS_VIEW_TYPE)
            itemView.resources else itemView.findViewById<ImageView>(R.id.iconImageView)
        titleOrButton = if (viewType == FINISHED_ORDERS_VIEW_TYPE) itemView.findViewById<GoToButton>(R.id.goToView) else
            itemView.findViewById<TextView>(R.id.titleTextView)
        counterOrProgress = if (viewType == FINISHED_ORDERS_VIEW_TYPE) itemView.findViewById<ProgressBar>(R.id.progressBar) else
            itemView.findViewById<TextView>(R.id.counterTextView)

        // The pin icon is item-independent, so it is set once per holder here; menu rows get a
        // ripple background instead.
        if (viewType == FINISHED_ORDERS_VIEW_TYPE) {
            (titleOrButton as GoToButton).setIcon(
                GoToButton.IconSpec(
                    drawable = ColorResources.getDrawable(itemView.context, R.drawable.wilhelm_pin),
                    color = ColorResources.getColor(itemView.context, R.color.wilhelm_pastels_sign)
                )
            )
        } else itemView.setRippleBackground()
    }

    /**
     * The title is the completed-order plural, or the no-orders string when the count is zero or
     * less. Cancellations add a description only when above zero: e.g. 5 completed and 0 canceled
     * yields TitleOnly, while 5 and 2 yields TitleAndDescription.
     */
    private fun createButtonState(item: DashboardItem.PeriodStatisticItem.FinishedOrdersItem): GoToButton.ButtonText {
        val orderCount = item.ordersCount.completed
        val orderText =
            if (orderCount > 0) (iconOrResources as Resources).getQuantityString(
                R.plurals.dashboard_orders,
                orderCount,
                orderCount
            ) else (iconOrResources as Resources).getString(R.string.dashboard_no_orders)
        val cancellations = item.ordersCount.canceled
        val cancellationText =
            if (cancellations > 0) (iconOrResources as Resources).getQuantityString(
                R.plurals.dashboard_cancellations,
                cancellations,
                cancellations
            ) else null
        return if (cancellationText != null) GoToButton.ButtonText.TitleAndDescription(
            orderText,
            cancellationText
        ) else GoToButton.ButtonText.TitleOnly(orderText)
    }

    override fun bind(dashboardItem: DashboardItem) {
        if (viewType == 0) {
            val it = dashboardItem as DashboardItem.ActiveOrdersItem
            super.bind(it)
            itemView.setOnClickListener(ClickDispatcher(this))
            (iconOrResources as ImageView).setImageResource(R.drawable.wilhelm_time)
            (titleOrButton as TextView).setText(R.string.dashboard_retro_assigned_orders)
            (counterOrProgress as TextView).setText(0.toString())
            (counterOrProgress as TextView).setVisibility(View.GONE)
            return
        }

        if (viewType == 1) {
            val it = dashboardItem as DashboardItem.SpaceItem
            super.bind(it)
            itemView.setOnClickListener(ClickDispatcher(this, null))
            (iconOrResources as ImageView).setImageResource(R.drawable.wilhelm_logout)
            (titleOrButton as TextView).setText(R.string.dashboard_retro_logout)
            (counterOrProgress as TextView).visibility = View.GONE
            return
        }

        val it = dashboardItem as DashboardItem.PeriodStatisticItem.FinishedOrdersItem
        super.bind(it)
        // Dispatched on every bind of this row, so a rebind of the same item sends the event
        // again.
        tracker.dispatchEvent(CanceledOrdersViewShownEvent())
        (titleOrButton as GoToButton).apply {
            setOnClickListener(DispatchingClickListener(this@RetroMenuViewHolder, it))
            val buttonText = createButtonState(it)
            val profit = it.total
            // A positive minor-unit total shows the amount with its symbol in the profit template;
            // zero or a negative total shows the no-profit text.
            val profitText =
                if (profit.minorUnits > 0) (iconOrResources as Resources).getString(
                    R.string.dashboard_profit_template,
                    profit.formatWithSymbol()
                ) else (iconOrResources as Resources).getString(R.string.dashboard_no_profit)
            val profitLoading = it.itemState == DashboardItem.PeriodStatisticItem.ItemState.LOADING
            setText(buttonText)
            setEndText(GoToButton.EndText.SimpleEndText(profitText))
            // While loading, the button keeps its space but is invisible and unclickable, and the
            // progress bar is shown in its place; otherwise the bar is gone.
            setVisibility(if (profitLoading) View.INVISIBLE else View.VISIBLE)
            isClickable = !profitLoading
        }

        (counterOrProgress as ProgressBar).visibility =
            if (it.itemState != DashboardItem.PeriodStatisticItem.ItemState.LOADING) View.GONE else View.VISIBLE
    }
}
