/*
 * Declares a date lookup that returns by-months statistics wrapped in w_2, with a nullable month
 * page.
 */
package app.history.api

import app.driver.model.StatisticsPeriod
import java.util.Date
import lj.w_2

interface OrderDetailsDateApi {
    fun fetchByDate(date: Date, page: StatisticsPeriod.ByMonths.MonthPage?): w_2<StatisticsPeriod.ByMonths>
}
