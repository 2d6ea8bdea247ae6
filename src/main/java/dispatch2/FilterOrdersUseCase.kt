/*
 * Passes a list of filter items straight to the orders repository's saveFilters.
 */
package dispatch2

import app.orders4.OrdersRepository
import orderfilter2.OrderFilterItem

class FilterOrdersUseCase(private val orderFilterRepository: OrdersRepository) {

    fun filterOrders(filters: List<OrderFilterItem>) = orderFilterRepository.saveFilters(filters)
}
