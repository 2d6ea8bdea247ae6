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
            // These six go through logUserEvent, and the entries from fuel on go through logEvent.
            // Three (totals) to eight (balance), then fuel click, enabled and disabled; two is photo
            // moderation; one (documents) is not logged.
            EarningsScreenEvent.EarningsEventThree -> logUserEvent(R.string.dashboard_log_press_on_totals)
            EarningsScreenEvent.EarningsEventFour -> logUserEvent(R.string.dashboard_log_press_on_orders_history)
            EarningsScreenEvent.EarningsEventFive -> logUserEvent(R.string.dashboard_log_press_on_goal)
            EarningsScreenEvent.EarningsEventSix -> logUserEvent(R.string.dashboard_log_press_on_booster)
            EarningsScreenEvent.EarningsEventSeven -> logUserEvent(R.string.dashboard_log_press_on_earn_more)
            EarningsScreenEvent.EarningsEventEight -> logUserEvent(R.string.dashboard_log_press_on_balance)
            EarningsScreenEvent.EarningsEventNine -> logEvent(R.string.dashboard_log_press_on_fuel)
            EarningsScreenEvent.EarningsEventTen -> logEvent(R.string.dashboard_log_fuel_enabled)
            EarningsScreenEvent.EarningsEventEleven -> logEvent(R.string.dashboard_log_fuel_disabled)
            EarningsScreenEvent.EarningsEventTwo -> logEvent(R.string.dashboard_log_pressed_photo_moderation)
            else -> Unit
        }
    }
}
