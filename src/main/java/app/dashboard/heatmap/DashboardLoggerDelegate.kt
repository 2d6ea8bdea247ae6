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
            // Three (totals) to eight (balance), then fuel click, enabled and disabled; two is photo
            // moderation; one (documents) is not logged.
            EarningsScreenEvent.EarningsEventThree -> cancelEvent(R.string.dashboard_log_press_on_totals)
            EarningsScreenEvent.EarningsEventFour -> cancelEvent(R.string.dashboard_log_press_on_orders_history)
            EarningsScreenEvent.EarningsEventFive -> cancelEvent(R.string.dashboard_log_press_on_goal)
            EarningsScreenEvent.EarningsEventSix -> cancelEvent(R.string.dashboard_log_press_on_booster)
            EarningsScreenEvent.EarningsEventSeven -> cancelEvent(R.string.dashboard_log_press_on_earn_more)
            EarningsScreenEvent.EarningsEventEight -> cancelEvent(R.string.dashboard_log_press_on_balance)
            EarningsScreenEvent.EarningsEventNine -> logEvent(R.string.dashboard_log_press_on_fuel)
            EarningsScreenEvent.EarningsEventTen -> logEvent(R.string.dashboard_log_fuel_enabled)
            EarningsScreenEvent.EarningsEventEleven -> logEvent(R.string.dashboard_log_fuel_disabled)
            EarningsScreenEvent.EarningsEventTwo -> logEvent(R.string.dashboard_log_pressed_photo_moderation)
            else -> Unit
        }
    }
}
