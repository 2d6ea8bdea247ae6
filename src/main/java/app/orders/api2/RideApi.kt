/*
 * Declares the order calls: filtered history, one order's history and route by id, and three
 * statistics loads by date with an optional page.
 */
package app.orders.api2

import app.driver.model.OrderPeriod
import app.driver.model.StatisticsPeriod
import orders.history2.OrdersHistoryFilter
import java.util.Date
import lj.w_2
import ru.zennomex.api.v2.model.OrderHistory
import ru.zennomex.api.v2.model.RouteResponse

interface RideApi {

    fun submitRequest(request: OrdersHistoryFilter): w_2<OrderPeriod>

    fun loadOrderHistory(orderId: String): w_2<OrderHistory>

    fun loadRoute(orderId: String): w_2<RouteResponse>

    /**
     * The page is nullable, so a caller may omit it; each statistics call returns its own period
     * type wrapped in w_2.
     */
    fun loadEarnings(date: Date, page: StatisticsPeriod.ByWeeks.WeekPage?): w_2<StatisticsPeriod.ByWeeks>

    fun loadTrips(date: Date, page: StatisticsPeriod.ByDays.DayPage?): w_2<StatisticsPeriod.ByDays>

    fun loadBonuses(date: Date, page: StatisticsPeriod.ByMonths.MonthPage?): w_2<StatisticsPeriod.ByMonths>
}
