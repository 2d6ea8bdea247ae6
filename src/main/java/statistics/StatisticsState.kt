package statistics

import java.util.Date
import orders.history.AggregationPeriod
import statisticsperiod.LatestStatistics

/** What the statistics screen shows. */
sealed class StatisticsState {

    /** Loaded statistics; chartsState is null until the charts are built. */
    data class Content(val chartsState: Charts?) : StatisticsState()

    /** The three charts, the period the driver picked and the newest values (SwitchedFunction kind 21). */
    sealed class Charts {
        data class Ready(
            val days: DaysChartState,
            val weeks: WeeksChartState,
            val months: MonthsChartState,
            val current: Date,
            val period: AggregationPeriod,
            val latest: LatestStatistics
        ) : Charts()
    }
}
