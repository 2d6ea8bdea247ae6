/*
 * Implements RouteSource by returning the wrapped OrderFlowView's observeRoute stream exactly as
 * the repository provides it.
 */
package driver.repository

import app.driver.profile2.ActiveOrderData
import app.order.flow.OrderFlowView
import app.order.flow.RouteSource
import lj.o_2

internal class DriversObservableAdapter(private val repository: OrderFlowView) : RouteSource {

    override fun observeRoute(): o_2<ActiveOrderData> = repository.observeRoute()

}
