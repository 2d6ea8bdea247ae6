package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import app.common.Optional
import app.mapper.RouteResponseMapper
import app.order.model.Route as Route2
import app.store.LinkRepository
import io.reactivex.Completable
import io.reactivex.Single
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderRouteDataSource

/**
 * Репозиторий запросов маршрута заказа
 */
class OrderRouteRepository(
    private val orderRouteDataSource: OrderRouteDataSource,
    private val routeResponseToOptionalRouteMapper: RouteResponseMapper,
) : LinkRepository {

    override fun linkItem(type: String, id: String): Completable {
        return orderRouteDataSource.routeDestinationCompleted(type, id).ignoreElement()
    }

    override fun observeLink(orderId: String): Single<Optional<Route2>> {
        return orderRouteDataSource.getRouteInProgress(orderId).map(routeResponseToOptionalRouteMapper)
    }
}
