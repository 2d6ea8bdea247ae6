/*
 * Serves week-grouped statistics for OrderSummaryDateApi by delegating fetchByDate to
 * RideApi.loadEarnings.
 */
package statistics.adapter

import app.driver.model.StatisticsPeriod.ByWeeks
import app.driver.model.StatisticsPeriod.ByWeeks.WeekPage
import app.history.api.OrderSummaryDateApi
import app.orders.api2.RideApi
import java.util.Date
import lj.w_2

internal class StatisticsProviderThird(private val statisticRepository: RideApi) : OrderSummaryDateApi {
    /**
     * The start date and the nullable WeekPage pass unchanged to the repository call, and no
     * default page is chosen here.
     */
    override fun fetchByDate(startMoment: Date, page: WeekPage?): w_2<ByWeeks> {
        return statisticRepository.loadEarnings(startMoment, page)
    }
}
