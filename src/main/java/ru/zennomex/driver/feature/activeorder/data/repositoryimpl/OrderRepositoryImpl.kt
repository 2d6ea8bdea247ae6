/*
 * Implements OrderApi over orderDataSource. Each call builds a request value (IdHashHolder,
 * CorrectionRequest, IdHashParams, or one made by a callable) and sends it through
 * OrderDataSourceDispatcher or OrderDataSourceMapper with an integer selector. An injected mapper
 * then turns the response into a domain type. Write calls are wrapped by tj.m_2, tj.l_2 or
 * lj.a_2.of. saveHistory stands apart from this path and downloads recommendation images into the
 * shared marker image cache.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import analytics4.Tracker
import android.graphics.Bitmap
import app.ApiErrorConsumer
import app.api.model.CorrectionRequest
import app.api.model.IdHashHolder
import app.api.model.IdHashParams
import api.response.SetOrderStatusResponse
import app.auth2.AuthDataSource
import app.background.DispatchCallable
import app.data.TimeSource
import app.request.DataSourceCallable
import app.diagnostics2.MultiCaseFunction
import app.dispatch.DispatchFunction
import app.errorlog.CallbackDispatcher
import app.imageloading.ImageLoader
import location.LocationProvider2
import app.mapper.NetworkToDomainOrderMapper
import app.mapper.OrderCanceledDataMapper
import app.mapper.OrderRejectReasonMapper
import app.mapper.OrderResponseMapper
import app.mapper.OrderStatusMapper
import app.mapper.PaidWaitTimeMapper
import app.mapper.PaidWaitTimeTypeMapper
import app.mapper.common.ResultMapper
import app.model2.imageCache as markerImageCache
import app.model2.loadBitmap
import app.order.model.GetOrderStatusData as GetOrderStatusData2
import app.order3.OrderCancelEntity as OrderCancelInfo
import app.order3.OrderRejectReason
import app.order3.OrderStatus2
import app.order4.DriverStatus
import app.order4.Order as Order2
import app.order4.PaidWaitTimeInfo
import delivery2.DeliveryRecommendation
import app.retry.createBackoffRetry as createSingleBackoffRetry
import app.analytics.MapperFunction as FunctionAdapter
import app.search.StatusPredicates
import app.store.OrderApi
import app.waypoint.DeliveryItemStatus
import ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderEventConsumer as OrderRequestCallback
import android.location.Location
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.maybe.MaybeFilterSingle

class OrderRepositoryImpl(
    @JvmField val getUserIdInteractor: AuthDataSource,
    @JvmField val orderDataSource: OrderDataSource,
    val locationRepository: LocationProvider2,
    val getOrderResponseToOrderMapper: NetworkToDomainOrderMapper,
    val paidWaitTimeTypeToStringMapper: PaidWaitTimeTypeMapper,
    val newToUnconfirmedPaidWaitTimeMapper: PaidWaitTimeMapper,
    @JvmField val domainToNetworkOrderStatusMapper: OrderStatusMapper,
    @JvmField val domainToNetworkOrderRejectReasonMapper: OrderRejectReasonMapper,
    val orderCancelledDataToOrderCancelEntityMapper: OrderCanceledDataMapper,
    val getOrderStatusResponseToOrderStatusDataMapper: OrderResponseMapper,
    val syncedTime: TimeSource,
    val imageLoader: ImageLoader,
    @JvmField val analytics: Tracker
) : OrderApi {

    override fun fetchOrder(orderId: String): lj.w_2<Order2> {
        // The request starts as IdHashHolder(orderId) and goes through selector 1.
        // OrderRequestCallback instances 0, 1 and 2 and CallbackDispatcher(this) are attached
        // around it. The response becomes an Order2 only through getOrderResponseToOrderMapper
        // wrapped in DispatchFunction.
        return yj.l_2(
            IdHashHolder(orderId)
        )
            .l(
                OrderDataSourceDispatcher(orderDataSource, 1) as Function<IdHashHolder, SingleSource<Any>>
            )
            .j(OrderRequestCallback(this, 0))
            .k(CallbackDispatcher(this))
            .i(OrderRequestCallback(this, 1))
            .q(DispatchFunction(getOrderResponseToOrderMapper) as Function<Any, Order2>)
            .k(OrderRequestCallback(this, 2))
    }

    override fun submitOrder(
        id: String,
        username: String,
        state: DeliveryItemStatus
    ): lj.a_2 {
        // Completable.defer runs DataSourceCallable once per subscriber, so nothing is sent when
        // submitOrder is called, and every new subscription sends again.
        return lj.a_2.of(io.reactivex.Completable.defer(DataSourceCallable(this, id, username, state) as java.util.concurrent.Callable<io.reactivex.CompletableSource>))
    }

    override fun fetchRoute(
        orderId: String,
        state: OrderStatus2,
        forceRefresh: Boolean
    ): lj.l_2<PaidWaitTimeInfo> {
        // The callable-built status request goes through selector 3. MaybeFilterSingle with
        // StatusPredicates.HAS_RESULT turns a response that fails the predicate into an empty
        // result, so the newPaidWaitTime extraction and newToUnconfirmedPaidWaitTimeMapper run
        // only for responses that pass. The final cast is unchecked.
        return vj.g_2<Any, Any>(
            vj.g_2<Any, Any>(
                MaybeFilterSingle(
                    yj.n_2(
                        yj.b_2(DispatchCallable(this), 0)
                            .q(StatusUpdateMapper(orderId, this, state, forceRefresh)),
                        OrderDataSourceDispatcher(orderDataSource, 3) as Function<Any, SingleSource<Any>>
                    ),
                    StatusPredicates.HAS_RESULT
                ),
                FunctionAdapter(SetOrderStatusResponse::newPaidWaitTime, 2)
            ),
            RouteDispatcher(newToUnconfirmedPaidWaitTimeMapper, 0)
        ) as lj.l_2<PaidWaitTimeInfo>
    }

    override fun updateDetails(
        id: String,
        status: DriverStatus,
        hasClientPaidWait: Boolean
    ): lj.a_2 {
        // Goes through selector 0. The flag is 1 when hasClientPaidWait is false and 0 when it is
        // true, and the status is sent as the value from paidWaitTimeTypeToStringMapper.
        return tj.m_2(yj.n_2(
            yj.l_2(
                CorrectionRequest(
                    id,
                    if (!hasClientPaidWait) 1 else 0,
                    paidWaitTimeTypeToStringMapper.apply(status)
                )
            ),
            OrderDataSourceDispatcher(orderDataSource, 0) as Function<CorrectionRequest, SingleSource<Any>>
        ))
    }

    override fun reviewOrder(id: String): lj.a_2 {
        // UserIdCallable here takes (id, this), a different argument order from the (this, id,
        // selector) form in cancelOrder and observeOffers. Its result goes through selector 2,
        // then E and m with 2L and qj.a_2.f, before tj.l_2 and x.
        return tj.l_2(
            yj.n_2(
                yj.b_2(UserIdCallable(id, this), 0),
                OrderDataSourceDispatcher(orderDataSource, 2) as Function<Any, SingleSource<Any>>
            )
                .E()
                .m(2L, qj.a_2.f)
        )
            .x()
    }

    override fun linkPayment(id: String, username: String): lj.a_2 {
        // checkDeliveryOrderCode is called as soon as linkPayment runs, not on subscription as in
        // submitOrder; its result is only wrapped by lj.a_2.of.
        return lj.a_2.of(orderDataSource.checkDeliveryOrderCode(id, username))
    }

    override fun applyChanges(
        orderId: String,
        rejectReason: OrderRejectReason
    ): lj.a_2 {
        // getLastKnownLocation runs first, then DemandListNetworkRepo.MAPPER.
        // MultiCaseFunction(orderId, this, rejectReason) builds the request from that, and only
        // then comes OrderDataSourceMapper selector 0.
        return tj.m_2(
            yj.n_2(
                locationRepository.getLastKnownLocation()
                    .q(app.demandlist.DemandListNetworkRepo.MAPPER)
                    .q(MultiCaseFunction(orderId, this, rejectReason)),
                OrderDataSourceMapper(orderDataSource, 0) as Function<Any, SingleSource<Any>>
            )
        )
    }

    override fun cancelOrder(id: String): lj.a_2 {
        // No orderDataSource dispatcher here: the whole request is UserIdCallable(this, id, 1),
        // and selector 0 of the same callable serves observeOffers.
        return tj.m_2(
            yj.b_2(
                UserIdCallable(
                    this,
                    id,
                    1
                ),
                0
            )
        )
    }

    override fun observeOffers(orderId: String): lj.w_2<OrderCancelInfo> {
        // UserIdCallable selector 0 supplies the cancelled-order data, which
        // orderCancelledDataToOrderCancelEntityMapper maps. yj.i_2 gets
        // ApiErrorConsumer.ORDER_CANCEL_INFO, and createSingleBackoffRetry is applied last, over
        // the whole chain.
        return yj.i_2(
            yj.b_2(
                UserIdCallable(
                    this,
                    orderId,
                    0
                ),
                0
            )
                .q(orderCancelledDataToOrderCancelEntityMapper as Function<Any, OrderCancelInfo>),
            ApiErrorConsumer.ORDER_CANCEL_INFO
        )
            .v(createSingleBackoffRetry())
    }

    override fun observeDriver(orderId: String): lj.w_2<GetOrderStatusData2> {
        // IdHashParams(orderId) goes through OrderDataSourceMapper selector 1.
        // RetryOrderFetchLambda calls this for every attempt after the first.
        return yj.n_2(
            yj.l_2(IdHashParams(orderId)),
            OrderDataSourceMapper(orderDataSource, 1) as Function<IdHashParams, SingleSource<Any>>
        )
            .q(DispatchFunction(getOrderStatusResponseToOrderStatusDataMapper) as Function<Any, GetOrderStatusData2>)
    }

    override fun saveHistory(recommendations: List<DeliveryRecommendation>) {
        // Downloads only for entries whose recommend URL gets no bitmap from loadBitmap; other
        // URLs are skipped.
        recommendations.forEach { tariff ->
            if (loadBitmap(tariff.recommend) == null) {
                val url = tariff.recommend
                val bitmap: Bitmap? = try {
                    // submit().get() blocks the calling thread until Glide finishes. Memory and
                    // disk caches are bypassed, so markerImageCache is the only place this bitmap
                    // is kept here.
                    com.bumptech.glide.Glide.with(imageLoader.context)
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE)
                        .submit()
                        .get()
                } catch (e: Throwable) {
                    // Any throwable gives null, which skips this URL and moves on to the next
                    // recommendation.
                    null
                }

                if (bitmap != null) {
                    val imageCache = markerImageCache
                    imageCache.put(url, bitmap)
                    // Logs size() divided by maxSize() as a float: 30 against a maximum of 120
                    // logs 0.25.
                    t11.a_2.a.a(
                        "Кэш заполнен на ${imageCache.size().toFloat() / imageCache.maxSize()}",
                        *emptyArray()
                    )
                }
            }
        }
    }

    companion object {
        @JvmField val LOGGER: eq.b_2 = eq.c_2.b(OrderRepositoryImpl::class.java)
    }
}
