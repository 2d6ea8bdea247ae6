/*
 * Models the by-months statistics as success, loading or error. Every variant forwards a ByMonths
 * to the base, so state returns fresh months after a load and the last known months during a
 * reload or after a failure.
 */
package dashboard2

import app.driver.model.StatisticsPeriod

/**
 * No variant overrides the open state property; it is always the value given in the superclass
 * constructor call.
 */
sealed class StatisticByMonthsState(open val state: StatisticsPeriod.ByMonths) {

    data class StatisticByMonthsSuccess(val statisticByMonths: StatisticsPeriod.ByMonths) :
        StatisticByMonthsState(statisticByMonths) {
        override fun toString(): String = "Success(statisticByMonths=$statisticByMonths)"
    }

    data class StatisticByMonthsLoading(val previousStatisticByMonths: StatisticsPeriod.ByMonths) :
        StatisticByMonthsState(previousStatisticByMonths) {
        override fun toString(): String = "Loading(previousStatisticByMonths=$previousStatisticByMonths)"
    }

    /**
     * Only the error variant names a page, the MonthPage that failed, while
     * previousStatisticByMonths keeps the data that was shown before.
     */
    data class StatisticByMonthsError(
        val unsuccessfulLoadedMonth: StatisticsPeriod.ByMonths.MonthPage,
        val previousStatisticByMonths: StatisticsPeriod.ByMonths
    ) : StatisticByMonthsState(previousStatisticByMonths) {
        override fun toString(): String =
            "Error(unsuccessfulLoadedMonth=$unsuccessfulLoadedMonth, previousStatisticByMonths=$previousStatisticByMonths)"
    }
}
