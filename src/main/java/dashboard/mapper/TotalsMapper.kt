/*
 * Converts an API Totals into the app's Totals2, with two feature flags shaping the result. The
 * cashback flag chooses between the signed and plain commission lists, and the choice is reported
 * to analytics. The canceled-orders flag decides whether the canceled count is read and reported
 * or forced to zero. Money fields are converted to Long and wrapped in Money.
 */
package dashboard.mapper

import analytics4.Tracker
import app.common.Money
import app.dashboard.heatmap.CanceledOrdersInStatsResponseEvent
import app.dashboard.heatmap.CommissionsCashbackTotalsEvent
import app.driver.model.Commission2
import app.driver.model.OrdersCount
import app.driver.model.Totals2
import app.features4.FeatureFlags
import ru.zennomex.api.v2.model.Totals

class TotalsMapper(
    private val features: FeatureFlags,
    private val analytics: Tracker
) {
    fun map(totals: Totals): Totals2 {
        // Either list may be null; a null list becomes an empty commissions list below.
        val commission = if (features.earningsCashbackCommissionsEnabled.value) {
            totals.signCommissions
        } else {
            totals.commissions
        }
        // Sent on every map call, even when the chosen list is null.
        analytics.dispatchEvent(
            CommissionsCashbackTotalsEvent(
                commission,
                features.earningsCashbackCommissionsEnabled.value
            )
        )

        val canceledOrdersCount = if (features.canceledOrdersInHistoryEnabled.value) {
            // The event fires only when canceledCount is present; a null count skips it and falls
            // back to 0 on the next line.
            totals.canceledCount?.toInt()?.let {
                analytics.dispatchEvent(CanceledOrdersInStatsResponseEvent(it))
            }
            totals.canceledCount?.toInt() ?: 0
        } else {
            0
        }

        return Totals2(
            ordersCount = OrdersCount(
                canceled = canceledOrdersCount,
                completed = totals.count.toInt()
            ),
            commissions = commission?.map { orderCommission ->
                Commission2(orderCommission.name, Money(orderCommission.amount.toLong()))
            }.orEmpty(),
            ordersProfitAfterCommission = Money(totals.afterCommissionOrdersSum.toLong()),
            cash = Money(totals.totalAfterCommissionCash.toLong()),
            cashless = Money(totals.totalAfterCommissionCashless.toLong()),
            tips = Money(totals.tips.toLong()),
            surchange = Money(totals.guaranteedPaymentTime + totals.guaranteedPaymentRide.toLong()),
            goals = Money(totals.personalGoals.toLong()),
            ordersProfitBeforeCommission = Money(totals.commonOrdersSum.toLong())
        )
    }
}
