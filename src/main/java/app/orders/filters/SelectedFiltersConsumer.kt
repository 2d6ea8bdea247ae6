package app.orders.filters

import app.orders.screen.OrderStateViewModel
import io.reactivex.functions.Consumer
import orderfilter2.OrderFilterItem

/** Puts the number of the driver's selected order filters into the orders screen's filter count. */
class SelectedFiltersConsumer(private val viewModel: OrderStateViewModel) : Consumer<List<OrderFilterItem>> {
    override fun accept(filters: List<OrderFilterItem>) {
        viewModel.countData.k(filters.size)
    }
}
