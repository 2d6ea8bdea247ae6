package statistics.adapter

import app.driver.model.StatisticsPeriod.ByWeeks
import app.driver.model.StatisticsPeriod.ByWeeks.WeekPage
import app.history.api.OrderSummaryDateApi
import app.orders.api2.RideApi
import java.util.Date
import io.reactivex.Single

/**
 * Adapts RideApi to OrderSummaryDateApi; week requests and a nullable page pass to loadEarnings
 * unchanged.
 */
internal class StatisticsProviderThird(private val statisticRepository: RideApi) : OrderSummaryDateApi {
    override fun fetchByDate(startMoment: Date, page: WeekPage?): Single<ByWeeks> {
        return statisticRepository.loadEarnings(startMoment, page)
    }
}
