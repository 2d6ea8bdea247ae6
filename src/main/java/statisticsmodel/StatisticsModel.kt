package statisticsmodel

import app.common.Money
import java.util.Date

/** The driver's earnings by day, week or month, oldest first (the statistics screen's charts). */
sealed class StatisticsModel {
    abstract val items: List<Item>

    /** One bar of a chart: the period it covers and what was earned in it. */
    data class Item(val from: Date, val to: Date, val totals: Money)

    data class Days(override val items: List<Item>) : StatisticsModel()

    data class Weeks(override val items: List<Item>) : StatisticsModel()

    data class Months(override val items: List<Item>) : StatisticsModel()
}
