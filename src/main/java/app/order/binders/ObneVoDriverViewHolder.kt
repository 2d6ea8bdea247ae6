/*
 * View holder for the driver balance-problems row. Binding first casts the item and passes it to
 * the base class. It then attaches a ClickRouter holding this holder to the action button, so
 * button clicks are handled through the holder.
 */
package app.order.binders

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.ObneVoBaseBinding
import app.order.view.ObneVoDriverLayout
import app.orders3.OrderListCallback
import app.ui.binding2.BindingListAdapter
import map.widget.ClickRouter
import ru.zennomex.driver.R

class ObneVoDriverViewHolder(
    parentView: ViewGroup,
    val addBalanceClickedListener: OrderListCallback
) : BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(
    parentView,
    R.layout.item_orders_list_balance_problems_driver
) {

    override fun bindItem(item: Any) {
        // The item must be a ObneVoDriverLayout; any other type throws
        // ClassCastException.
        val obneVoLayout = item as ObneVoDriverLayout
        super.bindItem(obneVoLayout)

        bindObneVoLayout()
    }

    private fun bindObneVoLayout() {
        // The binding must be an ObneVoBaseBinding, or the cast throws; each bind sets a new
        // ClickRouter, replacing the button's previous listener.
        val binding = binding as ObneVoBaseBinding
        binding.actionButton.setOnClickListener(ClickRouter(this))
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
