/*
 * Shows a dashboard block of booster tiles in a flex-wrapping RecyclerView backed by a
 * BoostersAdapter. Each bind casts the item to BoosterItem, swaps in its booster list while layout
 * is briefly unsuppressed, then freezes layout again and records whether the item is loading.
 * While loading, the list is invisible and the frame layout's touch interceptor, which reads
 * isLoading, blocks touches.
 */
package app.boosters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.items.DashboardItem
import app.dashboard.items.HeatMapViewHolder
import app.decor.SpacingItemDecoration
import app.sheet2.inflateView as inflateWithDefaults
import com.google.android.flexbox.FlexboxLayoutManager
import dashboard2.DashboardEventListener
import ru.zennomex.driver.R
import ru.zennomex.driver.feature.dashboard.impl.ui.view.DashboardFrameLayout

class BoostersBlockViewHolder(
    parent: ViewGroup,
    actionHandler: DashboardEventListener
) : HeatMapViewHolder<DashboardItem>(parent.inflateWithDefaults(R.layout.dashboard_boosters_block)) {

    private val adapter = BoostersAdapter(actionHandler)

    private val recyclerView: RecyclerView

    /**
     * Read by the interceptor lambda on every check, so it always reflects the most recent bind.
     */
    private var isLoading = false

    init {
        val dashboardFrameLayout = itemView as DashboardFrameLayout
        recyclerView = itemView.findViewById(R.id.boosters)
        // Intercept all touches while the boosters are loading
        dashboardFrameLayout.touchInterceptor = { isLoading }
        recyclerView.layoutManager = FlexboxLayoutManager(itemView.context)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(SpacingItemDecoration(
            itemView.resources.getDimensionPixelSize(R.dimen.dashboard_boosters_padding),
            itemView.resources.getDimensionPixelSize(R.dimen.dashboard_boosters_padding),
            SpacingCallback()
        ))
    }

    override fun bind(item: DashboardItem) {
        // Any other DashboardItem subtype throws ClassCastException here, so only booster items
        // may be bound to this holder.
        val boosters = item as DashboardItem.PeriodStatisticItem.BoosterItem

        super.bind(boosters)
        // Layout must be unsuppressed for the data change to be laid out; it is suppressed again
        // afterwards so the tiles stay frozen until the next bind.
        recyclerView.suppressLayout(false)
        adapter.boosters = boosters.domainBoostersList
        adapter.notifyDataSetChanged()
        recyclerView.suppressLayout(true)

        isLoading = boosters.itemState == DashboardItem.PeriodStatisticItem.ItemState.LOADING
        recyclerView.visibility = if (isLoading) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Gives every position the same factors for SpacingItemDecoration: 1 on top and bottom, 0 on
     * the left and 2 on the right.
     */
    class SpacingCallback : SpacingItemDecoration.OffsetProvider {

        override fun topFactor(view: View, position: Int): Float = 1F
        override fun bottomFactor(view: View, position: Int): Float = 1F
        override fun leftFactor(view: View, position: Int): Float = 0F
        override fun rightFactor(view: View, position: Int): Float = 2F

    }

}
