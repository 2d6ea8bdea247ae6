/*
 * Reports order-history cancel figures as an internal Event2: the total canceled count plus four
 * reason counts read by position, firstCount through fourthCount.
 */
package app.dashboard.heatmap

import analytics4.Event2
import dashboard.mapper.RecentOrderMapper

/**
 * When countersHolder.counters is null, all four reason keys carry null, while canceledOrdersCount
 * is still sent.
 */
internal class OrderHistoryCancelReasonsEvent(
    canceledOrdersCount: Int,
    countersHolder: RecentOrderMapper.CountersHolder,
) : Event2(
    name = "В ответе истории заказов получены отмененные заказы",
    parameters = mapOf(
        "reasonCompletedCount" to countersHolder.counters?.firstCount,
        "reasonCanceledForOtherReasonCount" to countersHolder.counters?.secondCount,
        "reasonCanceledByClientCount" to countersHolder.counters?.thirdCount,
        "reasonCanceledByDriverCount" to countersHolder.counters?.fourthCount,
        "canceledOrdersCount" to canceledOrdersCount,
    ),
)
