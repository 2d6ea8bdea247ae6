/*
 * Renders a mixed list of order rows and banner rows. getItemViewType reads each item's layout id,
 * and onCreateViewHolder maps that id back through OrderLayoutType to pick a holder, passing it
 * only the callback it needs. The diff callbacks match order rows by equality and banner rows by
 * layout. spanSizeLookup gives SpacingItemDecoration per-position spacing factors.
 */
package app.orders3

import android.view.View
import android.view.ViewGroup
import app.decor.SpacingItemDecoration
import common.callback.Callback as ItemClickListener
import app.order.binders.ObneVoCompanyViewHolder
import app.order.binders.ObneVoDriverViewHolder
import app.order.binders.MarkAllViewedViewHolder
import app.order.binders.OrderViewHolder
import app.order.view.OrderBriefViewModel
import app.ui.binding2.BindingListAdapter

class OrdersAdapter(
    private val listener: OrdersAdapterListener,
    private val orders: ItemClickListener<OrderBriefViewModel>,
    private val obneVoCallback: OrderListCallback,
    private val hasDriverObneVo: Boolean
) : BindingListAdapter<ScreenProviderSource>() {

    /**
     * Order rows match only when equal; every other row type matches only a row of the same
     * layout.
     */
    override fun areItemsTheSame(a: ScreenProviderSource, b: ScreenProviderSource) =
        when (a) {
            is OrderBriefViewModel -> a == b
            else -> a.screenProvider().getValue() == b.screenProvider().getValue()
        }

    /**
     * Reached only for items already judged the same, so a banner row of the same layout is never
     * rebound.
     */
    override fun areContentsTheSame(a: ScreenProviderSource, b: ScreenProviderSource) =
        when (a) {
            is OrderBriefViewModel -> a == b
            else -> true
        }

    override fun getItemViewType(position: Int): Int {
        return listDiffer.currentList[position].screenProvider().getValue()
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): BindingListAdapter.BindingViewHolder<*, *> {
        // LAYOUT_RED_ROBOT_IS_ON has no holder here. An id of that layout, or one missing from the
        // map (get returns null), reaches the exception.
        return when (OrderLayoutType.getValuesMap().get(viewType)) {
            OrderLayoutType.LAYOUT_ORDER_ITEM -> {
                OrderViewHolder(parent, orders, true)
            }

            OrderLayoutType.LAYOUT_MARK_ALL_ORDERS_AS_VIEWED -> {
                MarkAllViewedViewHolder(parent, listener)
            }

            OrderLayoutType.LAYOUT_BALANCE_PROBLEMS_COMPANY -> {
                ObneVoCompanyViewHolder(parent)
            }

            OrderLayoutType.LAYOUT_BALANCE_PROBLEMS_DRIVER -> {
                ObneVoDriverViewHolder(parent, obneVoCallback)
            }

            else -> throw IllegalStateException("View type $viewType not supported")
        }
    }

    interface OrdersAdapterListener {

        fun onMarkAllViewed()
    }

    @JvmField
    val spanSizeLookup: SpacingItemDecoration.OffsetProvider = object : SpacingItemDecoration.OffsetProvider {

        // The first row gets double top spacing when hasDriverObneVo is set and none otherwise.
        // For example, position 0 with the flag false returns 0.
        override fun topFactor(view: View, position: Int): Float {
            if (position == 0) {
                return if (hasDriverObneVo) 2F else 0F
            }

            return 1F
        }

        // With 5 rows, position 4 returns 2 and the rest return 1. For an empty list the target is
        // -1, which no position matches.
        override fun bottomFactor(view: View, position: Int): Float {
            return when (position) {
                this@OrdersAdapter.itemCount - 1 -> 2F
                else -> 1F
            }
        }
    }
}
