/*
 * Aggregates order counts, commissions and Money totals, and derives revenue and payment sums from
 * them.
 */
package app.driver.model

import app.common.Money

data class Totals(
    val ordersCount: OrdersCount,
    val commissions: List<Commission2>,
    val ordersProfitAfterCommission: Money,
    val cash: Money,
    val cashless: Money,
    val tips: Money,
    val surchange: Money,
    val goals: Money,
    val ordersProfitBeforeCommission: Money,
) {
    /**
     * Computed once at construction, outside the primary constructor, so equals, hashCode and
     * toString ignore both sums, while copy recomputes them.
     */
    val totalRevenue = ordersProfitBeforeCommission + tips + surchange + goals
    val totalPayments = cash + cashless
}
