/*
 * Keeps the list of changed order ids. Events given to bindListener enter orderStateSubject. The
 * pipeline built in init maps each one through ResultMapper.changedOrder and
 * IndexedMapper.singletonMapper into a list and hands it to saveList. saveList pushes the list
 * into changedOrderIds, which observeList wraps. Errors go to ThrowableLoggingConsumer.ERROR_11
 * with a backoff retry, using schedulerProvider.newThread().
 */
package app.orders.data

import app.ThrowableLoggingConsumer
import app.mapper.common.ResultMapper
import app.mappers.IndexedMapper
import app.order.model.OrderChangedEvent
import app.retry.createBackoffRetry
import app.store.ListStore
import schedulers.SchedulerProvider
import jk.c_2
import lj.a_2
import lj.o_2
import lj.w_2
import tj.l_2
import tj.m_2
import xj.f0_2
import java.util.concurrent.TimeUnit

internal class ViewedOrdersRepository
    constructor(
        schedulerProvider: SchedulerProvider
    ) : ListStore {

    @JvmField val changedOrderIds = c_2<List<String>>()
    private val orderStateSubject = c_2<OrderChangedEvent>()

    init {
        // orderStateSubject must stay declared above this block: Kotlin runs property initializers
        // and init blocks in source order, so moving it below would leave it null here.
        l_2(
            orderStateSubject
                .t(ResultMapper.changedOrder)
                .R(IndexedMapper.singletonMapper as io.reactivex.functions.Function<OrderChangedEvent, List<String>>)
                .H { saveList(it) }
                .p(ThrowableLoggingConsumer.ERROR_11)
                .E<Any>()
                .n(createBackoffRetry())
        )
            .C(schedulerProvider.newThread())
            .y()
    }

    override fun saveList(changedOrdersIds: List<String>): a_2 {
        // The list reaches changedOrderIds only inside the block chained after w_2.C(2L,
        // TimeUnit.SECONDS), not at the moment saveList is called.
        return m_2(
            w_2.C(2L, TimeUnit.SECONDS)
                .k { changedOrderIds.f(changedOrdersIds) }
        )
    }

    override fun observeList(): o_2<List<String>> {
        return f0_2(changedOrderIds)
    }

    override fun bindListener(event: OrderChangedEvent) {
        orderStateSubject.f(event)
    }
}
