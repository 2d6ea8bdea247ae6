package ru.zennomex.driver.screen.order.filter.selected

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.map
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.MainApplication
import app.binding.ActionRowBindingImpl
import app.di11.DriverAppComponent
import app.drasaza.ActionLogRunnable
import app.insets.ScreenObserver
import app.orderfilter.OrdersFiltersViewModel
import app.settings4.ErrorConsumer
import app.ui.binding2.BindingListAdapter
import orderfilter.ui.ItemSelectListener
import orderfilter2.OrderFilterItem
import ru.zennomex.driver.R

/**
 * The orders screen's row of the driver's selected order filters (OrdersFragment puts it in
 * selectedOrdersFiltersContainer): the filters view model's selected filters (ScreenObserver 26
 * hands each list to [adapter]); a tap on one removes that filter, as the filters screen does.
 */
class SelectedOrdersFiltersFragment : Fragment(R.layout.fragment_selected_orders_filters) {

    @JvmField
    val adapter: BindingListAdapter<OrderFilterItem> = SelectedFiltersAdapter { removeFilter(it) }

    private lateinit var viewModel: OrdersFiltersViewModel

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        val appComponent = (context.applicationContext as MainApplication).appComponent as DriverAppComponent
        viewModelFactory = appComponent.viewModelStoreProvider.get()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The activity's filters view model, the one the filters screen edits.
        viewModel = ViewModelProvider(requireActivity(), viewModelFactory)[OrdersFiltersViewModel::class.java]
        (view as RecyclerView).also {
            it.layoutManager = LinearLayoutManager(it.context, LinearLayoutManager.HORIZONTAL, false)
            it.adapter = adapter
        }
        viewModel.filtersLiveData
            .map { filters -> filters.filter { it.visibilityLiveData.value == true } }
            .observe(viewLifecycleOwner, ScreenObserver(this))
    }

    private fun removeFilter(filter: OrderFilterItem) {
        with(viewModel) {
            addDisposable(
                removeSelectedOrdersFiltersUseCase.filterOrders(listOf(filter))
                    .subscribe(ActionLogRunnable.ORDER_FILTER_LOG, ErrorConsumer.LOG_TARIFF_ERROR)
            )
        }
    }
}

/** One row a selected filter (selected_order_filter_item, ActionRowBindingImpl); a tap hands it on. */
private class SelectedFiltersAdapter(
    private val onFilterClick: (OrderFilterItem) -> Unit
) : BindingListAdapter<OrderFilterItem>() {

    override fun areItemsTheSame(oldItem: OrderFilterItem, newItem: OrderFilterItem): Boolean =
        oldItem.label == newItem.label

    override fun areContentsTheSame(oldItem: OrderFilterItem, newItem: OrderFilterItem): Boolean =
        oldItem.value == newItem.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = FilterViewHolder(parent)

    private inner class FilterViewHolder(parent: ViewGroup) :
        BindingViewHolder<OrderFilterItem, ActionRowBindingImpl>(parent, R.layout.selected_order_filter_item) {

        init {
            binding.setCallback(ItemSelectListener { item -> item?.let(onFilterClick) })
        }

        override fun bindItem(entity: OrderFilterItem) {
            super.bindItem(entity)
            binding.setDetails(entity)
        }
    }
}
