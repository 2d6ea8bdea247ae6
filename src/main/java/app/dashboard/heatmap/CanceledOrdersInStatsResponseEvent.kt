/*
 * Builds an Event2 with a fixed name and sends the canceled-order count it is given under the key
 * canceledOrdersCount.
 */
package app.dashboard.heatmap

import analytics4.Event2

class CanceledOrdersInStatsResponseEvent(canceledOrdersCount: Int) : Event2(
    name = "В ответе статистики получены отмененные заказы",
    parameters = mapOf("canceledOrdersCount" to canceledOrdersCount),
)
