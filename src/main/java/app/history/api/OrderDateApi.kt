/*
 * Declares a date lookup that returns by-days statistics wrapped in w_2, with a nullable day page.
 */
package app.history.api

import app.driver.model.StatisticsPeriod
import java.util.Date
import lj.w_2

interface OrderDateApi {
    fun fetchByDate(date: Date, page: StatisticsPeriod.ByDays.DayPage?): w_2<StatisticsPeriod.ByDays>
}
