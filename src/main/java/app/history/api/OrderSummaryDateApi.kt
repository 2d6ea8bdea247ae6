/*
 * Declares a date lookup that returns by-weeks statistics wrapped in w_2, with a nullable week
 * page.
 */
package app.history.api

import app.driver.model.StatisticsPeriod
import java.util.Date
import lj.w_2

interface OrderSummaryDateApi {
    fun fetchByDate(date: Date, page: StatisticsPeriod.ByWeeks.WeekPage?): w_2<StatisticsPeriod.ByWeeks>
}
