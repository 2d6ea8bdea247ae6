/*
 * Defines the dashboard's events as one sealed hierarchy, so a when over DashboardEvent is checked
 * for completeness at compile time. Events with no data are mostly objects, matched by identity,
 * while Unknown, Empty and the other plain classes create a new instance per call and must be
 * matched with is, not ==. Events that carry data hold what a handler needs, such as URLs, totals
 * with their period, a goal with its index, or a statistics page.
 */
package dashboard2

import app.driver.model.Booster
import app.driver.model.StatisticsPeriod
import app.driver.model.Totals2
import app.nav.action.NavigationAction
import documents.DocumentType
import orders.history.AggregationPeriod
import orders.history.OrdersHistoryParams
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import java.util.Date

sealed class DashboardEvent {

    object Start : DashboardEvent()

    /**
     * A class rather than an object, so each Unknown() is a new instance and two of them are not
     * equal; Empty behaves the same way.
     */
    class Unknown : DashboardEvent()

    class Empty : DashboardEvent()

    object Dismiss : DashboardEvent()

    object Reset : DashboardEvent()

    object Close : DashboardEvent()

    object Loaded : DashboardEvent()

    object Retry : DashboardEvent()

    /**
     * DashboardMenuFragment.onRefresh sends this with RETRY.
     */
    class RefreshRequest(val source: RefreshSource) : DashboardEvent() {

        enum class RefreshSource {
            FEATURE_STARTED,
            EXTERNAL_REQUEST,
            SWIPE_REFRESH,
            RETRY
        }
    }

    object ShowLoyalty : DashboardEvent()

    class ShowChart(val data: NavigationAction) : DashboardEvent()

    class ShowTotals(val totals: TotalsData) : DashboardEvent() {
        /**
         * Bundles the totals, their AggregationPeriod and a pair of dates, so one event carries
         * all three.
         */
        class TotalsData(
            val totals: Totals2,
            val aggregationType: AggregationPeriod,
            val period: Pair<Date, Date>
        )
    }

    object OpenSettings : DashboardEvent()

    class ShowStatistics(val statistics: Booster) : DashboardEvent()

    object OpenProfile : DashboardEvent()

    object ShowHistory : DashboardEvent()

    object OpenFeedback : DashboardEvent()

    class OpenOrdersHistory(val ordersHistoryParams: OrdersHistoryParams) : DashboardEvent()

    /**
     * isVisible defaults to false, so ChangeVisibility() and ChangeVisibility(false) carry the
     * same value; DashboardEventListener.onPhotoModerationClick sends false.
     */
    class ChangeVisibility(val isVisible: Boolean = false) : DashboardEvent()

    class ChangeAggregation(val aggregationType: AggregationPeriod) : DashboardEvent()

    class OpenLoyaltyProgram(val loyaltyProgram: LoyaltyProgram) : DashboardEvent()

    /**
     * A plain class, so unlike the RefreshStatistic subclasses it has no generated equals.
     */
    class OpenGoal(val goal: LoyaltyProgram.Goal, val goalIndex: Int) : DashboardEvent()

    /**
     * Nested sealed class, so a handler can match every statistic refresh at once or each period
     * apart; as data classes, two refreshes of equal pages compare equal.
     */
    sealed class RefreshStatistic : DashboardEvent() {
        data class RefreshDayStatistic(val page: StatisticsPeriod.ByDays.DayPage) : RefreshStatistic()
        data class RefreshWeekStatistic(val page: StatisticsPeriod.ByWeeks.WeekPage) : RefreshStatistic()
        data class RefreshMonthStatistic(val page: StatisticsPeriod.ByMonths.MonthPage) : RefreshStatistic()
    }

    /**
     * These URL events hold the same field, so a handler tells them apart only by class.
     */
    class OpenWebsite(val url: String) : DashboardEvent()

    /**
     * DashboardEventListener.onDocumentsClick sends this event, and onSettingsClick sends
     * OpenDetails.
     */
    object OpenDayStatistics : DashboardEvent()

    object OpenDetails : DashboardEvent()

    class OpenSupport(val url: String) : DashboardEvent()

    class OpenHelp(val url: String) : DashboardEvent()

    class OpenLink(val url: String) : DashboardEvent()

    class OpenTerms(val url: String) : DashboardEvent()

    class OpenStatus(val url: String) : DashboardEvent()

    object OpenFuel : DashboardEvent()

    /** Opens the web page of [type] under the title [title] (a string resource). */
    class OpenDocument(val type: DocumentType, val title: Int) : DashboardEvent()

    object OpenWeekStatistics : DashboardEvent()

    object OpenMonthStatistics : DashboardEvent()

    // Clicks sent by app.permission.flow.ClickDispatcher (kinds 12 to 20); DashboardActionHandler routes them.

    /** The error state's button (kind 12); the view model receives it. */
    class ErrorAction(val type: Type) : DashboardEvent() {
        /**
         * RETRY is the only constant, so every ErrorAction carries RETRY.
         */
        enum class Type { RETRY }
    }

    object OpenOrdersClicked : DashboardEvent()

    object OpenStatisticsClicked : DashboardEvent()

    /** The rating row (kind 15 sends false, 1). */
    class OpenRatingClicked(val fromNotification: Boolean, val tab: Int) : DashboardEvent()

    /** The menu's assigned-orders row (RetroMenuViewHolder view type 0). */
    object RetroMenuClicked : DashboardEvent()

    /** The menu's logout row (RetroMenuViewHolder view type 1). */
    object RetroMenuInfoClicked : DashboardEvent()

    object OpenBalanceClicked : DashboardEvent()

    /** The profile error item's reload button. */
    object RetryClicked : DashboardEvent()

    /** The settings icon of a dashboard item (BaseViewHolder). */
    object BaseItemClicked : DashboardEvent()
}
