/*
 * Models the by-days statistics as one of three states: loaded, loading, or failed on one page.
 * Each variant passes its ByDays value to the base constructor, so state holds the newest data on
 * success and the earlier data while loading or after an error.
 */
package dashboard2

import app.driver.model.StatisticsPeriod

/**
 * The state property is open, but no variant overrides it, so it always equals the ByDays each
 * variant passes up.
 */
sealed class StatisticByDaysState(open val state: StatisticsPeriod.ByDays) {

    data class StatisticByDaysSuccess(val statisticByDays: StatisticsPeriod.ByDays) :
        StatisticByDaysState(statisticByDays) {
        override fun toString(): String = "Success(statisticByDays=$statisticByDays)"
    }

    data class StatisticByDaysLoading(val previousStatisticByDays: StatisticsPeriod.ByDays) :
        StatisticByDaysState(previousStatisticByDays) {
        override fun toString(): String = "Loading(previousStatisticByDays=$previousStatisticByDays)"
    }

    /**
     * The failed DayPage is kept apart from the previous data, so an error still shows which day
     * page did not load.
     */
    data class StatisticByDaysError(
        val unsuccessfulLoadedDay: StatisticsPeriod.ByDays.DayPage,
        val previousStatisticByDays: StatisticsPeriod.ByDays
    ) : StatisticByDaysState(previousStatisticByDays) {
        override fun toString(): String =
            "Error(unsuccessfulLoadedDay=$unsuccessfulLoadedDay, previousStatisticByDays=$previousStatisticByDays)"
    }
}
