/*
 * Adapts RideApi to OrderDetailsSource by passing the OrdersHistoryFilter straight to
 * submitRequest. It returns the OrderPeriod result unchanged and does no filtering of its own.
 */
package statistics.adapter

import app.driver.model.OrderPeriod
import app.history.api.OrderDetailsSource
import app.orders.api2.RideApi
import lj.w_2 as Single
import orders.history2.OrdersHistoryFilter

internal class OrdersHistoryProvider(private val statisticRepository: RideApi) :
    OrderDetailsSource {

    override fun fetchDetails(ordersHistoryFilter: OrdersHistoryFilter): Single<OrderPeriod> {
        return statisticRepository.submitRequest(ordersHistoryFilter)
    }
}
