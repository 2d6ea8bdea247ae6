/*
 * View holder that only inflates the company balance-problems row layout and leaves all binding to
 * the base class.
 */
package app.order.binders

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.ui.binding2.BindingListAdapter
import ru.zennomex.driver.R

class ObneVoCompanyViewHolder(parentView: ViewGroup) :
    BindingListAdapter.BindingViewHolder<Any, ViewDataBinding>(
        parentView,
        R.layout.item_orders_list_balance_problems_company
    )
