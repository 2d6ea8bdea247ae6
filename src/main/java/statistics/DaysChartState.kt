package statistics

import statisticsmodel.StatisticsModel

/** The days chart of the statistics screen. */
sealed class DaysChartState {
    data class Data(val statistic: StatisticsModel.Days) : DaysChartState()
}
