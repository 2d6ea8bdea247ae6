package app.dashboard.items

import androidx.recyclerview.widget.DiffUtil

/**
 * Tells ListAdapter how to diff dashboard items. Identity is viewType alone, content is equals,
 * and changes to chart or boosters rows carry the new item as their payload.
 */
class FeedDiffCallback : DiffUtil.ItemCallback<DashboardItem>() {

    override fun areItemsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean =
            oldItem.viewType == newItem.viewType

    override fun areContentsTheSame(oldItem: DashboardItem, newItem: DashboardItem): Boolean = oldItem == newItem

    override fun getChangePayload(oldItem: DashboardItem, newItem: DashboardItem): Any? {
        val itemsThatSuppressPayload = listOf(
                DashboardViewType.DASHBOARD_CHART_LABEL.ordinal,
                DashboardViewType.BOOSTERS_BLOCK_LABEL.ordinal
        )

        // A non-null payload lets the item animator rebind the existing holder instead of
        // cross-fading in a new one.
        if (oldItem.viewType == newItem.viewType && oldItem.viewType in itemsThatSuppressPayload) return newItem

        return null
    }
}
