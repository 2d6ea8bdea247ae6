/*
 * Serves day-grouped statistics for OrderDateApi by delegating fetchByDate to RideApi.loadTrips.
 */
package statistics.adapter

import app.driver.model.StatisticsPeriod.ByDays
import app.driver.model.StatisticsPeriod.ByDays.DayPage
import app.history.api.OrderDateApi
import app.orders.api2.RideApi
import java.util.Date
import lj.w_2

internal class StatisticsProviderFirst(private val statisticRepository: RideApi) : OrderDateApi {
    /**
     * A null page is forwarded unchanged, and no default page is chosen here.
     */
    override fun fetchByDate(startMoment: Date, page: DayPage?): w_2<ByDays> {
        return statisticRepository.loadTrips(startMoment, page)
    }
}
