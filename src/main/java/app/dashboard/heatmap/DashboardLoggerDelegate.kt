package app.dashboard.heatmap

import app.analytics5.EventSink
import ru.zennomex.driver.R

class DashboardLoggerDelegate(
    private val delegate: EventSink
) : EventSink by delegate {

    /**
     * Each click event maps to one string resource. Events not listed here are ignored by this
     * method.
     */
    fun logDashboardClick(earningsScreenEvent: EarningsScreenEvent) {
        when (earningsScreenEvent) {
            // These six go through cancelEvent, and the entries from fuel on go through logEvent.
            EarningsScreenEvent.TotalsClick -> cancelEvent(R.string.dashboard_log_press_on_totals)
            EarningsScreenEvent.OrdersHistoryClick -> cancelEvent(R.string.dashboard_log_press_on_orders_history)
            EarningsScreenEvent.GoalClick -> cancelEvent(R.string.dashboard_log_press_on_goal)
            EarningsScreenEvent.BoosterClick -> cancelEvent(R.string.dashboard_log_press_on_booster)
            EarningsScreenEvent.EarnMoreClick -> cancelEvent(R.string.dashboard_log_press_on_earn_more)
            EarningsScreenEvent.BalanceClick -> cancelEvent(R.string.dashboard_log_press_on_balance)
            EarningsScreenEvent.FuelClick -> logEvent(R.string.dashboard_log_press_on_fuel)
            EarningsScreenEvent.FuelEnabled -> logEvent(R.string.dashboard_log_fuel_enabled)
            EarningsScreenEvent.FuelDisabled -> logEvent(R.string.dashboard_log_fuel_disabled)
            EarningsScreenEvent.PhotoModerationClick -> logEvent(R.string.dashboard_log_pressed_photo_moderation)
            else -> Unit
        }
    }
}
