/*
 * List view holder that inflates the mark-all-orders-as-viewed container. On bind it casts the
 * item to MarkAllOrdersAsViewedLayout and lets the base class bind it. It then sets the binding's
 * item to a BottomSheetManager that wraps the adapter listener passed in.
 */
package app.order.binders

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.sheet.BottomSheetManager
import app.binding.TextItemBinding
import app.order.view.MarkAllOrdersAsViewedLayout
import app.orders3.OrdersAdapter
import app.ui.binding2.BindingListAdapter
import ru.zennomex.driver.R

class MarkAllViewedViewHolder(
    parentView: ViewGroup,
    private val markAllOrdersAsViewedClickedListener: OrdersAdapter.OrdersAdapterListener
) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(
    parentView,
    R.layout.mark_all_orders_as_viewed_btn_container
) {

    override fun bindItem(item: Any) {
        // Any other item type throws ClassCastException here.
        val markAllOrdersAsViewedBtn = item as MarkAllOrdersAsViewedLayout
        super.bindItem(markAllOrdersAsViewedBtn)

        bindBtnLayout()
    }

    private fun bindBtnLayout() {
        // The binding must be a TextItemBinding, or the cast throws; a new BottomSheetManager is
        // created on every bind.
        val textItemBinding = binding as TextItemBinding
        textItemBinding.item = BottomSheetManager(markAllOrdersAsViewedClickedListener)
    }
}
