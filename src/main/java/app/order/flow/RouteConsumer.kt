/*
 * Callback contract that receives one non-null ActiveOrderData per call, the same type RouteSource
 * emits.
 */
package app.order.flow

import app.driver.profile2.ActiveOrderData

interface RouteConsumer {
    fun consumeRoute(route: ActiveOrderData)
}
