/*
 * Implements RideApi by passing each request to one of four APIs and mapping the responses into
 * app models. The three statistics methods convert the given Date to epoch seconds, ask for page 1
 * when no page is given, and map the result through q with the matching mapper wrapped as an
 * RxJava Function. Order history goes through g0, route data is returned as the API gives it, and
 * the order-history period request converts its filter bounds to seconds.
 */
package app.data.repository

import app.api2.OrderApi
import app.api2.RouteApi
import app.api2.StatisticsApi
import app.auth2.AuthDataSource
import app.dispatch.DispatchFunction
import app.driver.model.OrderPeriod
import app.driver.model.StatisticsPeriod
import app.network.api.OrdersHistoryApi
import app.orders.api2.RideApi
import orders.history2.OrdersHistoryFilter
import dashboard.mapper.MappersBundle
import dashboard.mapper.ProfileMapperSet
import dashboard.mapper.ProfileMappers
import dashboard.mapper.RecentOrderMapper
import dispatch2.TaggedFunction
import io.reactivex.functions.Function
import java.util.Date
import java.util.concurrent.TimeUnit
import lj.w_2
import ru.zennomex.api.v2.model.OrderHistory
import ru.zennomex.api.v2.model.RouteResponse
import ru.zennomex.api.v2.model.Statistic
import ru.zennomex.api.v2.model.WeekStatistic
import ru.zennomex.api.v3.model.OrdersHistoryResult

internal class OrdersRepositoryImpl(
    private val ordersApiV2: OrderApi,
    private val ordersApiV3: OrdersHistoryApi,
    private val geoOrderApi: RouteApi,
    private val dashboardApi: StatisticsApi,
    private val ordersHistoryResultMapper: RecentOrderMapper,
    private val daysStatisticMapper: MappersBundle,
    private val weeksStatisticMapper: ProfileMapperSet,
    private val monthsStatisticMapper: ProfileMappers,
    private val getUserIdInteractor: AuthDataSource,
) : RideApi {

    override fun loadTrips(year: Date, page: StatisticsPeriod.ByDays.DayPage?): w_2<StatisticsPeriod.ByDays> {
        // Despite the name, this holds the Date's epoch time in seconds, so 90_000 ms becomes 90.
        val tzOffset = TimeUnit.MILLISECONDS.toSeconds(year.time)
        // A null page requests page 1. The cast to Function throws ClassCastException if the
        // wrapper does not implement that interface, and its type arguments are not checked.
        return dashboardApi.fetchDayStatistic(tzOffset, page?.number ?: 1)
            .q(TaggedFunction(daysStatisticMapper) as Function<Statistic, StatisticsPeriod.ByDays>)
    }

    override fun loadEarnings(year: Date, page: StatisticsPeriod.ByWeeks.WeekPage?): w_2<StatisticsPeriod.ByWeeks> {
        val tzOffset = TimeUnit.MILLISECONDS.toSeconds(year.time)
        // Same flow as loadTrips, but the weekly mapper is wrapped in DispatchFunction and maps a
        // WeekStatistic.
        return dashboardApi.fetchWeekStatistic(tzOffset, page?.number ?: 1).q(DispatchFunction(weeksStatisticMapper) as Function<WeekStatistic, StatisticsPeriod.ByWeeks>)
    }

    override fun loadBonuses(year: Date, page: StatisticsPeriod.ByMonths.MonthPage?): w_2<StatisticsPeriod.ByMonths> {
        val tzOffset = TimeUnit.MILLISECONDS.toSeconds(year.time)
        // The monthly mapper takes the same Statistic type as the daily one.
        return dashboardApi.fetchMonthStatistic(tzOffset, page?.number ?: 1).q(DispatchFunction(monthsStatisticMapper) as Function<Statistic, StatisticsPeriod.ByMonths>)
    }

    override fun loadOrderHistory(orderId: String): w_2<OrderHistory> {
        return ordersApiV2.fetchOrderHistory(orderId)
            .g0()
    }

    override fun loadRoute(orderId: String): w_2<RouteResponse> {
        // The token from getAuthToken is sent as fetchRoute's user id argument.
        val userId = getUserIdInteractor.getAuthToken()
        return geoOrderApi.fetchRoute(userId, orderId)
    }

    override fun submitRequest(query: OrdersHistoryFilter): w_2<OrderPeriod> {
        // The filter bounds are milliseconds converted to seconds with truncation, so 5_999 ms
        // becomes 5.
        return ordersApiV3.getOrdersHistory(
            TimeUnit.MILLISECONDS.toSeconds(query.fromUnixTime),
            TimeUnit.MILLISECONDS.toSeconds(query.toUnixTime)
        )
            .q(TaggedFunction(ordersHistoryResultMapper) as Function<OrdersHistoryResult, OrderPeriod>)
    }
}
