package statistics

import statisticsmodel.StatisticsModel

/** The months chart of the statistics screen. */
sealed class MonthsChartState {
    data class Data(val statistic: StatisticsModel.Months) : MonthsChartState()
}
