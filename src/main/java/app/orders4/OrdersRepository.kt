/*
 * Fetches orders from the remote API with filter items and an optional offset point, and stores,
 * updates, observes, loads and clears filter items. The force flags are passed on to the
 * implementation.
 */
package app.orders4

import retrofit2.Response
import lj.a_2
import lj.o_2
import lj.w_2
import orderfilter2.OrderFilterItem
import ru.zennomex.driver.api.data.GetOrdersData
import ru.zennomex.driver.api.data.order.OrderFilterRequestItem

interface OrdersRepository {

    fun getOrders(
        filterRequestItems: List<OrderFilterRequestItem>,
        offsetLatitude: Double?,
        offsetLongitude: Double?
    ): w_2<Response<GetOrdersData>>

    fun saveFilters(filters: List<OrderFilterItem>): a_2

    fun updateFilters(filters: List<OrderFilterItem>): a_2

    fun observeOrders(force: Boolean): o_2<List<OrderFilterItem>>

    fun loadOrders(force: Boolean): w_2<List<OrderFilterItem>>

    fun loadFilterItems(force: Boolean): w_2<List<OrderFilterRequestItem>>

    fun clearFilters(): a_2
}
