/*
 * Binds three simple dashboard rows, a group name, a balance and a help header, chosen by view
 * type. Two untyped fields are reused, and each layout fills them differently. The group-name
 * constructor always sets type 0, while the other constructor inflates the help layout for type 2
 * and the balance layout otherwise. bind casts the fields back according to the type, so the item
 * class and view type must match.
 */
package dashboard4

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.animation.DispatchingClickListener
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.sheet2.inflateView as inflateWithDefaults
import app.sheet2.setRippleBackground
import app.ui.click2.ClickListener
import text.StringUtils
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R

class RetroTextViewHolder : HeatMapViewHolder<DashboardItem> {
    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }

    private val viewType: Int
    /**
     * For the group row these are the name and subtitle TextViews; for balance, the balance
     * TextView and the handler; for help, the handler and the help button.
     */
    private val nameOrIconView: Any?
    @JvmField val extra: Any?

    constructor(
        group: ViewGroup,
        dashboardActionHandler: DashboardEventListener,
        viewType: Int
    ) : super(
        group.inflateWithDefaults(
            if (viewType != 2) R.layout.dashboard_retro_driver_balance_item
            else R.layout.dashboard_retro_help_item
        )
    ) {
        this.viewType = viewType
        if (viewType != 2) {
            extra = dashboardActionHandler
            nameOrIconView = itemView.findViewById<TextView>(R.id.balanceTextView)
            itemView.setRippleBackground()
        } else {
            nameOrIconView = dashboardActionHandler
            extra = itemView.findViewById<View>(R.id.helpButton)
        }
    }

    constructor(group: ViewGroup) : super(group.inflateWithDefaults(R.layout.dashboard_group_name_item)) {
        viewType = 0
        nameOrIconView = itemView.findViewById<TextView>(R.id.nameTextView)
        extra = itemView.findViewById<TextView>(R.id.subtitleTextView)
    }

    override fun bind(itemResId: DashboardItem) {
        if (viewType == 0) {
            val item = itemResId as DashboardItem.GroupNameItem
            super.bind(item)
            (nameOrIconView as TextView).text = item.groupName
            // A non-blank subtitle is shown and bind returns early. A null or blank one falls
            // through, which hides the view and clears its text so a recycled row keeps no old
            // subtitle.
            item.groupSubtitle?.apply {
                if (!StringUtils.isBlank(this)) {
                    (extra as TextView).visibility = View.VISIBLE
                    (extra as TextView).text = item.groupSubtitle
                    return
                }
            }
            (extra as TextView).visibility = View.GONE
            (extra as TextView).text = null
            return
        }

        if (viewType == 1) {
            val item = itemResId as DashboardItem.BalanceItem
            super.bind(item)
            itemView.setOnClickListener(DispatchingClickListener(this, item))
            val balanceTextView = nameOrIconView as TextView
            // The amount is formatted with its currency symbol on each bind.
            balanceTextView.text = item.amount.formatWithSymbol()
        } else {
            // Any type other than 0 and 1 expects a HeaderItem.
            super.bind(itemResId as DashboardItem.HeaderItem)
            // The help button asks the handler held in nameOrIconView for feedback.
            (extra as View).setOnClickListener(ClickListener { _ ->
                (nameOrIconView as DashboardEventListener).onEvent(DashboardEvent.OpenFeedback)
            })
        }
    }
}
