package statistics

import statisticsmodel.StatisticsModel

/** The weeks chart of the statistics screen. */
sealed class WeeksChartState {
    data class Data(val statistic: StatisticsModel.Weeks) : WeeksChartState()
}
