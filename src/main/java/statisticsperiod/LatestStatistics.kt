package statisticsperiod

import statisticsmodel.StatisticsModel

/** The newest day, week and month of the statistics, shown above the charts. */
data class LatestStatistics(
    val lastDay: StatisticsModel.Item,
    val lastWeek: StatisticsModel.Item,
    val lastMonth: StatisticsModel.Item
)
