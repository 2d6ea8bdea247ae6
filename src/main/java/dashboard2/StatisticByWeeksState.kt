/*
 * Models the by-weeks statistics as loaded, loading or failed. Each variant hands its ByWeeks to
 * the base constructor, so state gives the current weeks on success and keeps the earlier weeks
 * while loading or after an error.
 */
package dashboard2

import app.driver.model.StatisticsPeriod

/**
 * state is open but never overridden here, so reading it on any variant returns the ByWeeks passed
 * to the base.
 */
sealed class StatisticByWeeksState(open val state: StatisticsPeriod.ByWeeks) {

    data class StatisticByWeeksSuccess(val statisticByWeeks: StatisticsPeriod.ByWeeks) :
        StatisticByWeeksState(statisticByWeeks) {
        override fun toString(): String = "Success(statisticByWeeks=$statisticByWeeks)"
    }

    data class StatisticByWeeksLoading(val previousStatisticByWeeks: StatisticsPeriod.ByWeeks) :
        StatisticByWeeksState(previousStatisticByWeeks) {
        override fun toString(): String = "Loading(previousStatisticByWeeks=$previousStatisticByWeeks)"
    }

    /**
     * Holds both the WeekPage that failed to load and the weeks known before it, so the old data
     * is not lost on failure.
     */
    data class StatisticByWeeksError(
        val unsuccessfulLoadedWeek: StatisticsPeriod.ByWeeks.WeekPage,
        val previousStatisticByWeeks: StatisticsPeriod.ByWeeks
    ) : StatisticByWeeksState(previousStatisticByWeeks) {
        override fun toString(): String =
            "Error(unsuccessfulLoadedWeek=$unsuccessfulLoadedWeek, previousStatisticByWeeks=$previousStatisticByWeeks)"
    }
}
