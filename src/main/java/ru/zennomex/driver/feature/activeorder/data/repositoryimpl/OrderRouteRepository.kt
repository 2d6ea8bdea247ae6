/*
 * Requests order route data through OrderRouteDataSource and adapts the results to LinkRepository.
 * linkItem reports that a route destination was completed. observeLink loads the route in progress
 * and maps it to an Optional Route.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.common.Optional
import app.mapper.RouteResponseMapper
import app.order.model.Route as Route2
import app.store.LinkRepository
import lj.a_2
import lj.w_2
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderRouteDataSource

/**
 * Репозиторий запросов маршрута заказа
 */
class OrderRouteRepository(
    private val orderRouteDataSource: OrderRouteDataSource,
    private val routeResponseToOptionalRouteMapper: RouteResponseMapper,
) : LinkRepository {

    override fun linkItem(type: String, id: String): a_2 {
        // ignoreElement drops the response value, so only completion or an error is passed on.
        return a_2.of(orderRouteDataSource.routeDestinationCompleted(type, id).ignoreElement())
    }

    override fun observeLink(orderId: String): w_2<Optional<Route2>> {
        return w_2.of(orderRouteDataSource.getRouteInProgress(orderId).map(routeResponseToOptionalRouteMapper))
    }
}
