/*
 * Turns dashboard page selections into period text and builds the analytics record for a change of
 * calendar date. Each label is formatted with the pattern for the active aggregation, and a week
 * is shown as a from-to pair. The record sets the earlier selection beside the state's current
 * one, both formatted under the state's aggregation type. Its figures come from the matching day,
 * week or month statistics when that state has loaded, and from empty defaults otherwise.
 */
package app.dashboard.heatmap

import dashboard2.StatisticByDaysState
import dashboard2.StatisticByMonthsState
import dashboard2.StatisticByWeeksState
import dashboard2.StatisticsScreenState.StatisticState.StatisticEnabled
import orders.history.AggregationPeriod
import orders.history.SelectedPages
import app.locale.LocalizedFormatter
import app.driver.model.Booster2

class PageRangeMapper(localizeDateFormatUseCase: LocalizedFormatter) {

    /**
     * Days and weeks share the full year, month and day pattern, while months drop the day, so a
     * month label reads in the form yyyy.MM.
     */
    val dayAndWeekFormatter = localizeDateFormatUseCase.execute("yyyy.MM.dd")
    val monthFormatter = localizeDateFormatUseCase.execute("yyyy.MM")

    fun formatPageRange(
        selectedPages: SelectedPages,
        aggregationType: AggregationPeriod
    ): String =
        when (aggregationType) {
            AggregationPeriod.DAYS ->
                "${dayAndWeekFormatter.format(selectedPages.day.from)}"
            // A week prints its first and last dates joined by a hyphen with no spaces, in the
            // form yyyy.MM.dd-yyyy.MM.dd; days and months print only their start date.
            AggregationPeriod.WEEKS ->
                "${dayAndWeekFormatter.format(selectedPages.week.from)}-${dayAndWeekFormatter.format(
                    selectedPages.week.to
                )}"
            AggregationPeriod.MONTHS ->
                "${monthFormatter.format(selectedPages.month.from)}"
        }

    fun createSelectionRecord(selectedPages: SelectedPages,state: StatisticEnabled): EarningsScreenEvent.MainMenuChangeCalendarDateEvent {
        // The earlier selection is formatted with the state's aggregation type, not with the type
        // it may have had before, so both labels always use the same pattern.
        val oldPeriod = formatPageRange(selectedPages, state.aggregationType)
        val newPeriod = formatPageRange(state.selectedPages, state.aggregationType)

        // Only the statistics for the current aggregation are read; the other two states are
        // ignored even if they hold data.
        val bounds = when (state.aggregationType) {
            AggregationPeriod.DAYS -> state.statisticByDaysState.toDayBounds()
            AggregationPeriod.WEEKS -> state.statisticByWeeksState.toWeekBounds()
            AggregationPeriod.MONTHS -> state.statisticByMonthsState.toMonthBounds()
        }

        val periodName = state.aggregationType.periodName()

        return EarningsScreenEvent.MainMenuChangeCalendarDateEvent(
            oldPeriod,
            newPeriod,
            periodName,
            bounds.totalMillis,
            bounds.itemCount,
            bounds.rangeMillis,
            bounds.label,
            bounds.flags
        )
    }

    fun AggregationPeriod.periodName(): String =
        when (this) {
            AggregationPeriod.DAYS -> "day"
            AggregationPeriod.WEEKS -> "week"
            AggregationPeriod.MONTHS -> "month"
        }
    /**
     * Fills the record from loaded totals: revenue whole units go to totalMillis, the completed
     * order count to itemCount, profit before commission to rangeMillis, the joined booster titles
     * to label and the canceled order count to flags. Any state that is not a success gives all
     * nulls and zero flags. The week and month versions below map their fields the same way.
     */
    fun StatisticByDaysState.toDayBounds(): DateBounds =
        if (this is StatisticByDaysState.StatisticByDaysSuccess)
            DateBounds(this.state.totals.totalRevenue.wholeUnits, this.state.totals.ordersCount.completed, this.state.totals.ordersProfitBeforeCommission.wholeUnits, this.state.boosters.joinSegmentNames(), this.state.totals.ordersCount.canceled)
        else
            DateBounds()
    fun StatisticByMonthsState.toMonthBounds(): DateBounds =
        if (this is StatisticByMonthsState.StatisticByMonthsSuccess)
            DateBounds(this.state.totals.totalRevenue.wholeUnits, this.state.totals.ordersCount.completed, this.state.totals.ordersProfitBeforeCommission.wholeUnits, this.state.boosters.joinSegmentNames(), this.state.totals.ordersCount.canceled)
        else
            DateBounds()

    fun StatisticByWeeksState.toWeekBounds(): DateBounds =
        if (this is StatisticByWeeksState.StatisticByWeeksSuccess)
            DateBounds(this.state.totals.totalRevenue.wholeUnits, this.state.totals.ordersCount.completed, this.state.totals.ordersProfitBeforeCommission.wholeUnits, this.state.boosters.joinSegmentNames(), this.state.totals.ordersCount.canceled)
        else
            DateBounds()

    /**
     * The boosters' titles are joined with ", " inside brackets, as in "[a, b]"; an empty list
     * gives "[]".
     */
    fun List<Booster2>.joinSegmentNames(): String =
        joinToString(prefix = "[", postfix = "]") { it.title }

    /**
     * Mutable holder whose fields default to null, except flags, which defaults to zero, so an
     * empty instance stands for statistics that have not loaded.
     */
    class DateBounds(var totalMillis: Long? = null, var itemCount: Int? = null, var rangeMillis: Long? = null, var label: String? = null, var flags: Int = 0 )
}
