package app.dashboard

import android.os.Parcelable
import app.common.Money
import app.driver.model.Commission2
import java.util.Date
import kotlinx.parcelize.Parcelize
import orders.history.AggregationPeriod

/**
 * The totals of one statistics period that DashboardStatisticsDetailsFragment shows, handed to it
 * under "ARG_MODEL_KEY" (DashboardActionHandler builds it from the period's totals).
 */
@Parcelize
data class DashboardStatisticDetailsModel(
    val aggregationType: AggregationPeriod,
    val period: Pair<Date, Date>,
    val netProfit: Money,
    val grossProfit: Money,
    val ordersProfit: Money,
    val tipsProfit: Money,
    val surchargeProfit: Money,
    val goalsProfit: Money,
    val cashNet: Money,
    val cashlessNet: Money,
    val commissions: List<Commission2>
) : Parcelable
