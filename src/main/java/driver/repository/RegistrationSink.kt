/*
 * Implements RouteConsumer by passing each consumed ActiveOrderData straight to the repository's
 * setRoute method.
 */
package driver.repository

import app.driver.profile2.ActiveOrderData
import app.order.flow.OrderFlowView
import app.order.flow.RouteConsumer

internal class RegistrationSink(private val repository: OrderFlowView) : RouteConsumer {

    override fun consumeRoute(route: ActiveOrderData) = repository.setRoute(route)

}
