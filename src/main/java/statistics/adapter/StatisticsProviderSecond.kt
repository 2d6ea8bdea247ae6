/*
 * Serves month-grouped statistics for OrderDetailsDateApi by delegating fetchByDate to
 * RideApi.loadBonuses.
 */
package statistics.adapter

import app.driver.model.StatisticsPeriod.ByMonths
import app.driver.model.StatisticsPeriod.ByMonths.MonthPage
import app.history.api.OrderDetailsDateApi
import app.orders.api2.RideApi
import java.util.Date
import lj.w_2

internal class StatisticsProviderSecond(private val statisticRepository: RideApi) : OrderDetailsDateApi {
    /**
     * The start date and the nullable MonthPage pass unchanged to the repository call, and no
     * default page is chosen here.
     */
    override fun fetchByDate(startMoment: Date, page: MonthPage?): w_2<ByMonths> {
        return statisticRepository.loadBonuses(startMoment, page)
    }
}
