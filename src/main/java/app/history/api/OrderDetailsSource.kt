/*
 * Declares a lookup that takes an orders history filter and returns an OrderPeriod wrapped in w_2.
 */
package app.history.api

import app.driver.model.OrderPeriod
import lj.w_2
import orders.history2.OrdersHistoryFilter

interface OrderDetailsSource {
    fun fetchDetails(filter: OrdersHistoryFilter): w_2<OrderPeriod>
}
