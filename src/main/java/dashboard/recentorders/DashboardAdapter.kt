/*
 * Feeds the dashboard order list with three row kinds: a period totals header, day totals headers
 * and recent order cards. Each row kind has a fixed view type: 0, 1 or 2. onCreateViewHolder
 * builds a holder for each type through OrderListViewHolderFactory. onBindViewHolder picks its
 * branch by holder class and casts the item at that position to the matching kind. Day totals rows
 * also serve StickyHeaderDecoration, which asks for their layout and binds them into its own
 * header view.
 */
package dashboard.recentorders

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.heatmap.CanceledOrdersCountShownInListEvent
import app.dashboard.heatmap.OrderInListByCompletionReasonEvent
import app.dashboard.orders.DayTotalsViewHolder
import app.dashboard.orders.OrderListViewHolderFactory
import app.dashboard.orders.PeriodTotalsViewHolder
import app.dashboard.orders.RecentOrderViewHolder
import app.driver.model.DatedAmount
import app.driver.model.Order2 as Order
import app.driver.model.Session as PeriodTotals
import app.locale.LocalizedFormatter
import ru.zennomex.driver.R

internal class DashboardAdapter(
    val onRecentOrderSelected: (Order) -> Unit,
    val holderFactory: OrderListViewHolderFactory,
    val formatter: LocalizedFormatter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaderDecoration.Callback {
    /**
     * The rows in display order. The list is public and mutable, so any change to it must be
     * followed by the matching notify call, as setOrders does.
     */
    val items: MutableList<Item> = ArrayList()

    sealed class Item {
        class PeriodTotalsItem(val totals: PeriodTotals) : Item() {
            /**
             * View type 0 must agree with the check in onCreateViewHolder that creates the period
             * totals holder.
             */
            override fun getViewType(): Int {
                return 0
            }
        }

        class DayTotalsItem(val totals: DatedAmount) : Item() {
            private val viewType: Int
            val layoutRes: Int


            init {
                this.viewType = 1
                // This header layout is reported to StickyHeaderDecoration and is also the layout
                // inflated for view type 1.
                this.layoutRes = R.layout.dashboard_day_totals_header
            }

            override fun getViewType(): Int {
                return viewType
            }
        }

        class RecentOrderItem(val order: Order) : Item() {
            private val viewType: Int


            init {
                this.viewType = 2
            }

            override fun getViewType(): Int {
                return viewType
            }
        }

        abstract fun getViewType(): Int
    }

    /**
     * Appends order rows after the existing rows and does not clear them. For example, with 3 rows
     * and 2 new orders, the insert is reported at position 3 with count 2. An empty list reports
     * an empty range.
     */
    fun setOrders(ordersList: List<Order>) {
        val size = items.size
        val newOrderItems = ordersList.map { order -> Item.RecentOrderItem(order) }

        items.addAll(newOrderItems)
        notifyItemRangeInserted(size, ordersList.size)
    }

    override fun isHeaderPosition(position: Int): Boolean {
        // Only day totals rows count as sticky headers.
        return items[position] is Item.DayTotalsItem
    }

    override fun getHeaderLayoutRes(position: Int): Int {
        val item = items[position]
        // A non-header position is a caller error and throws, unlike bindHeader, which ignores it.
        if (item !is Item.DayTotalsItem) {
            throw IllegalArgumentException("item on position $position is not a stick header")
        }

        return item.layoutRes
    }

    override fun bindHeader(view: View, position: Int) {
        val item = items[position]
        if (item is Item.DayTotalsItem) {
            // Builds a fresh DayTotalsViewHolder around the decoration's view on every call
            // instead of reusing an adapter holder.
            DayTotalsViewHolder(view, formatter).bind(item.totals)
        }

    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts below assume that the holder created for each view type matches the item at
        // that position. A mismatch throws ClassCastException.
        val item = items[position]
        if (holder is PeriodTotalsViewHolder) {
            val periodTotals = (item as Item.PeriodTotalsItem).totals
            val text = holder.ordersCountView
            val res = holder.resources
            // The order count comes from the totals' timestamp field, converted to Int, and picks
            // the plural form. The cancellation count comes from count.
            val ordersCount = periodTotals.timestamp.toInt()
            val ordersCountText = res.getQuantityString(
                ru.zennomex.driver.R.plurals.dashboard_orders,
                ordersCount,
                ordersCount
            )
            val countText: CharSequence
            // The cancellation line is added only when the feature flag is on and there is at
            // least one cancellation. For example, 5 orders and 2 cancellations give two lines,
            // while 0 cancellations give only the order count. The analytics event fires on every
            // such bind, including rebinds on scroll.
            if (holder.features.canceledOrdersInHistoryEnabled.value && periodTotals.count > 0) {
                holder.analytics.track(CanceledOrdersCountShownInListEvent())
                val canceledCount = periodTotals.count
                val canceledCountText = holder.resources.getQuantityString(
                    ru.zennomex.driver.R.plurals.dashboard_cancellations,
                    canceledCount,
                    canceledCount
                )
                val builder = StringBuilder(ordersCountText)
                builder.append("\n")
                builder.append(canceledCountText)
                countText = builder
            } else {
                countText = ordersCountText
            }

            text.setText(countText)
            // The from amount fills the before-commission template, and the to amount is shown
            // without a template.
            holder.totalsBeforeCommissionView.setText(
                holder.resources.getString(
                    ru.zennomex.driver.R.string.dashboard_orders_list_total_header_before_commission,
                    periodTotals.from.formatWithSymbol()
                )
            )
            holder.totalsAfterCommissionView.setText(periodTotals.to.formatWithSymbol())
        } else if (holder is DayTotalsViewHolder) {
            holder.bind((item as Item.DayTotalsItem).totals)
        } else if (holder is RecentOrderViewHolder) {
            val order = (item as Item.RecentOrderItem).order
            holder.order = order
            val color: Int
            val icon: Drawable
            // With the flag on, a surcharge of kind SurchargeKind switches only the colour to the
            // cancelled colour, and the icon still follows the payment type. With the flag off,
            // both follow the payment type. The event is tracked on every bind.
            if (holder.features.canceledOrdersInHistoryEnabled.value) {
                holder.analytics.track(OrderInListByCompletionReasonEvent())
                color = if (order.surcharge is Order.Surcharge.SurchargeKind) {
                    holder.cancelledColor
                } else {
                    when (order.paymentType) {
                        Order.PaymentType.Cash -> holder.cashColor
                        Order.PaymentType.Cashless -> holder.cashlessColor
                    }
                }

                icon = when (order.paymentType) {
                    Order.PaymentType.Cash -> holder.cashIcon
                    Order.PaymentType.Cashless -> holder.cashlessIcon
                }
            } else {
                val colorAndIcon = when (order.paymentType) {
                    Order.PaymentType.Cash -> Pair(holder.cashColor, holder.cashIcon)
                    Order.PaymentType.Cashless -> Pair(holder.cashlessColor, holder.cashlessIcon)
                }

                color = colorAndIcon.first
                icon = colorAndIcon.second
            }

            // mutate gives this holder's drawable its own state, so the tint does not spread to
            // other drawables loaded from the same resource.
            holder.ovalIcon.mutate().setTint(color)
            holder.paymentTypeView.setBackground(holder.ovalIcon)
            holder.paymentTypeView.setImageDrawable(icon)
            holder.acceptanceTimeView.setText(holder.timeFormat.format(order.createdAt))
            holder.startAddressView.setText(order.description)
            holder.costView.setText(order.amount.formatWithSymbol())
        }

    }

    /**
     * The inflate helper passes parent for layout params but does not attach the view, as
     * RecyclerView requires. Any view type other than 0, 1 or 2 throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflate = { layout: Int ->
            LayoutInflater.from(parent.getContext()).inflate(layout, parent, false)
        }
        return if (viewType != 0) {
            if (viewType != 1) {
                if (viewType != 2) {
                    throw RuntimeException("unknown view type: $viewType")
                }

                holderFactory.createMapSheet(
                    inflate(R.layout.dashboard_recent_orders_card),
                    onRecentOrderSelected
                )
            } else {
                holderFactory.createMapController(
                    inflate(R.layout.dashboard_day_totals_header)
                )
            }
        } else {
            holderFactory.createMarkerView(
                inflate(R.layout.dashboard_period_totals_header)
            )
        }
    }
}
