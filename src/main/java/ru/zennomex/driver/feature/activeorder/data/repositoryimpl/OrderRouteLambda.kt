/*
 * Each call builds a fresh request from routeRepository.orderRouteRepository.observeLink(orderId)
 * and attaches OrderRouteErrorConsumer instances 0 and 1 and an EventConsumer, all bound to
 * routeRepository. Attempt 0 and attempt 5 send the same request.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.EventConsumer as RouteResultConsumer
import app.common.Optional
import app.order.model.Route as Route2
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRouteErrorConsumer as RouteRequestCallback

class OrderRouteLambda(
    val routeRepository: ActiveOrderRouteRepositoryImpl,
    val orderId: String
) : (Long) -> lj.w_2<Optional<Route2>> {

    override fun invoke(attempt: Long): lj.w_2<Optional<Route2>> {
        val it = routeRepository.orderRouteRepository.observeLink(orderId)
        return it
            .j(RouteRequestCallback(routeRepository, 0))
            .k(RouteResultConsumer(routeRepository))
            .i(RouteRequestCallback(routeRepository, 1))
    }
}
