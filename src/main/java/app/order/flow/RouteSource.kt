/*
 * Contract exposing an o_2 stream of ActiveOrderData, the same signature as
 * OrderFlowView.observeRoute.
 */
package app.order.flow

import app.driver.profile2.ActiveOrderData
import lj.o_2

interface RouteSource {
    fun observeRoute(): o_2<ActiveOrderData>
}
