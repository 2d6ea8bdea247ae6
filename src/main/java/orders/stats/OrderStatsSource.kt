/*
 * Declares two loaders of Demand lists, each for a window given as start and end times passed as
 * Long values.
 */
package orders.stats

import polygons.Demand
import lj.o_2

interface OrderStatsSource {
    fun loadOrders(startTime: Long, endTime: Long): o_2<List<Demand>>
    fun loadOrdersForPeriod(startTime: Long, endTime: Long): o_2<List<Demand>>
}
