/*
 * Derives per-order route streams from activeOrderRepository.observeStatus and keeps each in its
 * own RamEntityDataSource under the order id. observeSummary reads route point A through
 * OrderResultMapper.GET_ROUTE_POINT_A and turns that string into an Optional<Route2> through
 * TaggedFunction(this). observeProfile maps each ActiveOrder to Optional<RoutePoints> with
 * ResultMapper.destinationAddress. Both give observeStatus(orderId) as the second builder and add
 * backoff retries from createBackoffRetry. linkAccount passes straight to orderRouteRepository.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import analytics4.Tracker
import app.LoggingErrorConsumer
import app.common.Optional
import app.errorlog.FeatureLogConsumer
import dispatch2.TaggedFunction
import app.features4.FeatureFlags
import app.map.marker.RoutePoints
import app.mapper.common.ResultMapper
import app.order.model.Route as Route2
import app.retry.createBackoffRetry
import app.runtime.dispatch.GuardPredicate
import app.rx.helpers.shareWithRetry
import app.store.ApiClient
import app.store.LinkRepository
import app.store.ProfileRepository
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource
import app.mappers.ResultMapper as OrderResultMapper
import app.order4.ActiveOrder
import io.reactivex.ObservableSource
import io.reactivex.functions.Function

class ActiveOrderRouteRepositoryImpl(
    val activeOrderRepository: ApiClient,
    val orderRouteRepository: LinkRepository,
    val ramEntityDataSource: RamEntityDataSource<String, Optional<Route2>>,
    val routeEntityRamEntityDataSource: RamEntityDataSource<String, Optional<RoutePoints>>,
    @JvmField val features: FeatureFlags,
    @JvmField val analytics: Tracker
) : ProfileRepository {

    override fun linkAccount(chatId: String, text: String): lj.a_2 {
        return orderRouteRepository.linkItem(chatId, text)
    }

    override fun observeSummary(orderId: String): lj.o_2<Optional<Route2>> {
        return ramEntityDataSource.getOrAddEntityObservable(
            orderId,
            {
                // Order matters: observeStatus, then D, GuardPredicate(this) and the point-A
                // mapping produce the string that wj.b_2 pairs with TaggedFunction(this). Only
                // after shareWithRetry come LoggingErrorConsumer.ROUTE, the backoff retry and p
                // with Optional.EMPTY.
                wj.b_2<String, Optional<Route2>>(
                    activeOrderRepository.observeStatus(orderId)
                        .D()
                        .e(GuardPredicate(this))
                        .g(OrderResultMapper.GET_ROUTE_POINT_A as Function<ActiveOrder, String>),
                    TaggedFunction(this) as Function<String, ObservableSource<Optional<Route2>>>
                ).shareWithRetry()
                    .z(
                        qj.a_2.d,
                        LoggingErrorConsumer.ROUTE,
                        qj.a_2.c,
                        qj.a_2.c
                    )
                    .d0(createBackoffRetry())
                    .p(Optional.EMPTY as Optional<Route2>)
            },
            { activeOrderRepository.observeStatus(orderId) }
        )
    }

    override fun observeProfile(orderId: String): lj.o_2<Optional<RoutePoints>> {
        return routeEntityRamEntityDataSource.getOrAddEntityObservable(
            orderId,
            {
                // Unlike observeSummary, FeatureLogConsumer.ROUTE_POINTS is attached before
                // shareWithRetry here, and no Optional.EMPTY is supplied; keep each method's order
                // when editing.
                activeOrderRepository.observeStatus(orderId)
                    .R(ResultMapper.destinationAddress as Function<ActiveOrder, Optional<RoutePoints>>)
                    .z(
                        qj.a_2.d,
                        FeatureLogConsumer.ROUTE_POINTS,
                        qj.a_2.c,
                        qj.a_2.c
                    )
                    .shareWithRetry()
                    .d0(createBackoffRetry())
            },
            { activeOrderRepository.observeStatus(orderId) }
        )
    }
}
