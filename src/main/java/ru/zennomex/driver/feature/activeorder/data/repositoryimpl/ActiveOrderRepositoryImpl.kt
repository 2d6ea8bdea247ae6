/*
 * Serves the active-order use cases by sending server work to orderRepository and holding each
 * order's stream in ramEntityDataSource under its order id. updateDetails and cancelRequest(id)
 * join their request with observeEntityChanged, which is the data source's onEntityChanged step
 * for that id. applyChanges and submitForm do not join that step. observeStatus and watchResult
 * get or add the same entry, built from fetchOrder passed through OrderReadyMapper plus a second
 * source taken from changedOrdersIdsRepository for that id. The later overrides (cancelRequest
 * with a reason, getPaidWaitingTime, setOrderDriverStatus, execute) only route to these methods.
 */
package ru.zennomex.driver.feature.activeorder.data.repositoryimpl

import activeorder.repository.ActiveOrderRepository
import analytics4.Tracker
import app.errorlog.FeatureLogConsumer
import app.errorlog.CallbackDispatcher
import app.features4.FeatureFlags
import app.order.model.OrderWaitRequestEntity as OrderWaitRequest
import app.order3.OrderRejectReason
import app.order3.OrderStatus2
import app.order4.ActiveOrder
import app.order4.DriverStatus
import app.order4.PaidWaitTimeInfo
import app.runtime.dispatch.DispatchingConsumer
import app.rx.helpers.shareWithRetry
import app.search.ResponseMatcher
import app.session.wiring.ActionRunnable
import app.store.ApiClient
import app.store.FlagStore
import app.store.ItemLoader
import app.store.ListStore
import app.store.OrderApi
import app.waypoint.DeliveryItemStatus
import camera3.DispatchAdapter
import event.source.EventChannel
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource

class ActiveOrderRepositoryImpl(
    val features: FeatureFlags,
    val orderRepository: OrderApi,
    val orderTaximeterRepository: ItemLoader,
    val changedOrdersIdsRepository: ListStore,
    val isOnOrderPaymentRepository: FlagStore,
    @JvmField val ramEntityDataSource: RamEntityDataSource<String, ActiveOrder>,
    val analytics: Tracker
) : ApiClient, ActiveOrderRepository,
    usecase.GetOrderUseCase {

    /**
     * Refresh signals that, with a 20-second tick, make an order on its way read its taximeter
     * again (OrderReadyMapper). The graph hands no shared channel here yet: this one is its own, and
     * it signals once on subscribing, since the ticks combine with its latest signal (the first tick
     * reads the taximeter at once).
     */
    @JvmField var refreshSignals: EventChannel = object : EventChannel {
        val signals = RefreshSignalRepository()
        override fun observe(): lj.o_2<Unit> = lj.o_2.of(signals.observe().startWith(Unit))
        override fun clear() = signals.clear()
    }

    override fun updateDetails(
        id: String,
        status: DriverStatus,
        hasClientPaidWait: Boolean
    ): lj.a_2 {
        // The server call is joined through f with observeEntityChanged(id), so the order's entry
        // in ramEntityDataSource is reached as part of this result rather than by the caller.
        return orderRepository.updateDetails(id, status, hasClientPaidWait).f(observeEntityChanged(id))
    }

    override fun cancelRequest(id: String): lj.a_2 {
        // Same pairing as updateDetails: the cancel request is joined through f with
        // onEntityChanged for this id.
        return orderRepository.cancelOrder(id)
            .f(observeEntityChanged(id))
    }

    override fun submitForm(
        orderId: String,
        username: String,
        realStatus: DeliveryItemStatus
    ): lj.a_2 {
        // No observeEntityChanged here; the step after submitOrder is ActionRunnable(this,
        // orderId), which gets this repository and the order id.
        return orderRepository.submitOrder(orderId, username, realStatus)
            .o(ActionRunnable(this, orderId))
    }

    override fun fetchPage(ids: OrderWaitRequest): lj.l_2<PaidWaitTimeInfo> {
        // The taximeter load goes through vj.s_2, where only the fifth slot, ActionRunnable(this,
        // ids), is bound to this request and the rest are shared qj.a_2 constants;
        // DispatchingConsumer(this, ids) is attached afterwards.
        return vj.s_2(
            orderTaximeterRepository.loadDetails(ids),
            qj.a_2.d,
            qj.a_2.d,
            qj.a_2.d,
            ActionRunnable(this, ids),
            qj.a_2.c,
            qj.a_2.c
        )
            .d(DispatchingConsumer(this, ids))
    }

    override fun fetchDetails(
        orderId: String,
        state: OrderStatus2,
        forceRefresh: Boolean
    ): lj.l_2<PaidWaitTimeInfo> {
        // state and forceRefresh pass to fetchRoute unchanged; DispatchAdapter(this, orderId) is
        // the only part added here.
        return vj.e_2(
            orderRepository.fetchRoute(orderId, state, forceRefresh),
            DispatchAdapter(this, orderId)
        )
    }

    override fun applyChanges(orderId: String, rejectReason: OrderRejectReason): lj.a_2 {
        // Passes straight through, unlike cancelRequest(id): nothing here joins
        // observeEntityChanged, so a cancel that carries a reason leaves that step out.
        return orderRepository.applyChanges(orderId, rejectReason)
    }

    // ActiveOrderRepository, as the active order's use cases read this repository (activeorder.data.ProviderFactory
    // kinds 0 and 11): a cancel with a reason sends that reason, paid waiting is fetchPage's, the status is updateDetails'.
    override fun cancelRequest(orderId: String, reason: OrderRejectReason?): Completable =
        if (reason == null) cancelRequest(orderId) else applyChanges(orderId, reason)

    override fun getPaidWaitingTime(body: OrderWaitRequest): Maybe<PaidWaitTimeInfo> = fetchPage(body)

    /**
     * needMessage arrives in updateDetails as hasClientPaidWait.
     */
    override fun setOrderDriverStatus(orderId: String, driverStatus: DriverStatus, needMessage: Boolean): Completable =
        updateDetails(orderId, driverStatus, needMessage)

    /**
     * updateDetails, cancelRequest and clearCache all reach ramEntityDataSource.onEntityChanged
     * through this method, keyed by the same order id.
     */
    fun observeEntityChanged(orderId: String): lj.a_2 {
        return ramEntityDataSource.onEntityChanged(orderId)
    }

    override fun clearCache(orderId: String) {
        // The step is not handed back to a caller; i() is called on it here.
        observeEntityChanged(orderId).i()
    }

    /**
     * Both builders are identical to those in watchResult, so an id's entry is built the same way
     * whichever method adds it first; keep the two in step when editing. The cast on
     * OrderReadyMapper is unchecked. shareWithRetry and FeatureLogConsumer.activeOrderHandler are
     * applied on top of the entry's stream.
     */
    override fun observeStatus(orderId: String): lj.o_2<ActiveOrder> {
        return ramEntityDataSource.getOrAddEntityObservable(
            orderId,
            {
                orderRepository.fetchOrder(orderId)
                    .n(OrderReadyMapper(this, orderId, 0) as Function<Any, ObservableSource<ActiveOrder>>)
                    .z(qj.a_2.d, CallbackDispatcher(this), qj.a_2.c, qj.a_2.c)
            },
            {
                // The second builder takes the list of changed order ids through C with
                // ResponseMatcher(orderId, 1), bound to this entry's own id, and then c0().
                changedOrdersIdsRepository
                    .observeList()
                    .C(ResponseMatcher(orderId, 1))
                    .c0()
            }
        )
            .shareWithRetry()
            .z(qj.a_2.d, FeatureLogConsumer.activeOrderHandler, qj.a_2.c, qj.a_2.c)
    }

    // Reads the cached entity directly, without the shared stream and its error logging.
    override fun watchResult(orderId: String): lj.w_2<ActiveOrder> {
        return ramEntityDataSource.getOrAddEntityObservable(
            orderId,
            {
                orderRepository.fetchOrder(orderId)
                    .n(OrderReadyMapper(this, orderId, 0) as Function<Any, ObservableSource<ActiveOrder>>)
                    .z(qj.a_2.d, CallbackDispatcher(this), qj.a_2.c, qj.a_2.c)
            },
            {
                changedOrdersIdsRepository
                    .observeList()
                    .C(ResponseMatcher(orderId, 1))
                    .c0()
            }
        ).E()
    }

    /** The order as this repository holds it for its id (watchResult: the cached one, else loaded). */
    override fun execute(orderId: String): lj.w_2<app.order4.Order> = watchResult(orderId).q { it.order }

    /**
     * Takes no order id: this is ramEntityDataSource's data-changed stream, not tied to any one
     * entry.
     */
    override fun observeUnits(): lj.o_2<Unit> {
        return ramEntityDataSource.getDataChangedObservable()
    }
}
