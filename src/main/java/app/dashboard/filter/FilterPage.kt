/*
 * Models one selectable filter chip on the dashboard: every kind shares the selected flag and
 * wraps a day, week or month period page.
 */
package app.dashboard.filter

import app.driver.model.StatisticsPeriod

sealed class FilterPage(val selected: Boolean) {

    class DayFilterPage(selected: Boolean, val dayPage: StatisticsPeriod.ByDays.DayPage) :
        FilterPage(selected)

    class WeekFilterPage(selected: Boolean, val weekPage: StatisticsPeriod.ByWeeks.WeekPage) :
        FilterPage(selected)

    class MonthFilterPage(selected: Boolean, val monthPage: StatisticsPeriod.ByMonths.MonthPage) :
        FilterPage(selected)
}
