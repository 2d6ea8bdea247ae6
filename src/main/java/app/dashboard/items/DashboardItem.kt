/*
 * Defines the closed set of rows a dashboard list can show, each carrying its own data and an
 * integer viewType. Most rows get viewType from c0_2.Z with a per-row integer argument, while
 * LoyaltyProgramWithProgressItem and ActiveOrdersItem return the literal 0. Rows that also
 * implement SlotProvider expose heat-map analytics events through slot properties, usually a close
 * event on bottomSlot and an open event on centerSlot. The nested PeriodStatisticItem hierarchy
 * groups the period-statistics rows, two of which carry a SUCCESS or LOADING state.
 */
package app.dashboard.items

import analytics.HeatMapEvent
import androidx.camera.core.c0_2
import app.renletec.RenleTecModel
import app.camera.visibility.SlotProvider
import app.common.Money
import app.dashboard.heatmap.HeatMapBalanceCloseEvent
import app.dashboard.heatmap.HeatMapBalanceOpenEvent
import app.dashboard.heatmap.HeatMapBuyingShiftCloseEvent
import app.dashboard.heatmap.HeatMapBuyingShiftOpenEvent
import app.dashboard.heatmap.HeatMapChartBottomCloseEvent
import app.dashboard.heatmap.HeatMapChartBottomOpenEvent
import app.dashboard.heatmap.HeatMapChartMiddleCloseEvent
import app.dashboard.heatmap.HeatMapChartMiddleOpenEvent
import app.dashboard.heatmap.HeatMapChartTopCloseEvent
import app.dashboard.heatmap.HeatMapChartTopOpenEvent
import app.dashboard.heatmap.HeatMapDocumentsAndPhotoCloseEvent
import app.dashboard.heatmap.HeatMapDocumentsAndPhotoOpenEvent
import app.dashboard.heatmap.HeatMapFuelCloseEvent
import app.dashboard.heatmap.HeatMapFuelOpenEvent
import app.dashboard.heatmap.HeatMapGetPriorityBrandCloseEvent
import app.dashboard.heatmap.HeatMapGetPriorityBrandOpenEvent
import app.dashboard.heatmap.HeatMapGetStatusCloseEvent
import app.dashboard.heatmap.HeatMapGetStatusOpenEvent
import app.dashboard.heatmap.HeatMapGoalsCloseEvent
import app.dashboard.heatmap.HeatMapGoalsOpenEvent
import app.dashboard.heatmap.HeatMapGuaranteedIncomeTimeCloseEvent
import app.dashboard.heatmap.HeatMapGuaranteedIncomeTimeOpenEvent
import app.dashboard.heatmap.HeatMapGuaranteedIncomeTripsCloseEvent
import app.dashboard.heatmap.HeatMapGuaranteedIncomeTripsOpenEvent
import app.dashboard.heatmap.HeatMapInfoCloseEvent
import app.dashboard.heatmap.HeatMapInfoOpenEvent
import app.dashboard.heatmap.HeatMapMinimalScheduleCloseEvent
import app.dashboard.heatmap.HeatMapMinimalScheduleOpenEvent
import app.dashboard.heatmap.HeatMapFentenorCloseEvent
import app.dashboard.heatmap.HeatMapFentenorOpenEvent
import app.dashboard.heatmap.HeatMapProfileAndStatusCloseEvent
import app.dashboard.heatmap.HeatMapProfileAndStatusOpenEvent
import app.dashboard.heatmap.HeatMapReferralProgramCloseEvent
import app.dashboard.heatmap.HeatMapReferralProgramOpenEvent
import app.dashboard.heatmap.HeatMapTagsCloseEvent
import app.dashboard.heatmap.HeatMapTagsOpenEvent
import app.dashboard.heatmap.HeatMapTripsCompletedCloseEvent
import app.dashboard.heatmap.HeatMapTripsCompletedOpenEvent
import app.driver.model.Booster2
import app.driver.model.DriverProfile
import app.driver.model.OrdersCount
import app.driver.model.StatisticsPeriod
import app.nav.action.NavigationAction
import app.promo.PrizesProgress
import dashboard2.DashboardEvent
import orders.history.AggregationPeriod
import orders.history.OrdersHistoryParams
import orders.history.SelectedPages
import ru.zennomex.driver.data.suggest.api.model.SuggestType
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

/**
 * Being sealed, a when expression over DashboardItem can be exhaustive, so adding a subtype makes
 * every such when fail to compile until it handles the new row; viewType is abstract, so each
 * subtype must supply one.
 */
sealed class DashboardItem {
    abstract val viewType: Int

    /**
     * viewType here is a getter, so c0_2.Z(1) runs again on every read, unlike DriverProfileItem,
     * where the value is stored once at construction.
     */
    data class SummaryItem(
        val driverProfile: DriverProfile
    ) : DashboardItem() {
        override val viewType: Int
            get() = c0_2.Z(1)
    }

    /**
     * Both slot getters call a constructor, so each read builds a new profile-and-status event
     * object rather than returning a shared one.
     */
    data class DriverProfileItem(
        val driverProfile: DriverProfile
    ) : DashboardItem(), SlotProvider {

        override val viewType: Int = c0_2.Z(2)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapProfileAndStatusCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapProfileAndStatusOpenEvent()
    }

    /**
     * As a data class it equals another BalanceItem when amount and url match; unlike
     * PeriodStatisticItem.NewBalanceItem, which has the same fields, it is not a SlotProvider and
     * reports no heat-map events.
     */
    data class BalanceItem(
        val amount: Money,
        val url: String
    ) : DashboardItem() {
        // The balance row's holder (RetroTextViewHolder type 1) is made for view type 3.
        override val viewType: Int
            get() = c0_2.Z(3)
    }

    /**
     * DividerItem and PlaceholderItem hold no data, so one shared instance serves every position
     * and its viewType is computed once, when the object is first initialised.
     */
    object DividerItem : DashboardItem() {
        override val viewType: Int = c0_2.Z(4)
    }

    object PlaceholderItem : DashboardItem() {
        override val viewType: Int = c0_2.Z(5)
    }

    /**
     * orderNumber and goalAmount go straight into both Goals events, so the events differ per
     * goal. isCurrentGoal is initialised once and is not a constructor property, so it takes no
     * part in equals, hashCode or toString, while copy recomputes it. With personal goals allGoals
     * = [A read, B unread, C unread], only the item whose goal equals B gets true; if no personal
     * goal is unread, find returns null and every item gets false.
     */
    data class GoalItem(
        val goal: LoyaltyProgram.Goal,
        val orderNumber: Int,
        val goalAmount: Int,
        val allGoals: List<LoyaltyProgram.Goal>
    ) : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(8)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapGoalsCloseEvent(orderNumber, goalAmount)

        override val centerSlot: HeatMapEvent
            get() = HeatMapGoalsOpenEvent(orderNumber, goalAmount)

        // True when this goal is the first personal goal that has not been read yet
        val isCurrentGoal = (allGoals.find { it is LoyaltyProgram.Goal.Personal && !it.hasRead }) == goal
    }

    data class LoyaltyProgramItem(
        val loyaltyProgram: LoyaltyProgram
    ) : DashboardItem() {
        override val viewType: Int = c0_2.Z(7)
    }

    /**
     * Guaranteed income comes in two rows, by rides here and by time in the next class, each
     * wrapping the matching LoyaltyProgram subtype and reporting its own pair of events.
     */
    data class GuaranteedPaymentForRidesItem(
        val guaranteedPayment: LoyaltyProgram.GuaranteedPaymentForRides
    ) : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(9)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapGuaranteedIncomeTripsCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapGuaranteedIncomeTripsOpenEvent()
    }

    data class GuaranteedPaymentForTimeItem(
        val guaranteedPayment: LoyaltyProgram.GuaranteedPaymentForTime
    ) : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(10)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapGuaranteedIncomeTimeCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapGuaranteedIncomeTimeOpenEvent()
    }

    /**
     * Wraps a LoyaltyProgram.Shift and reports the buying-shift events.
     */
    data class ShiftItem(
        val shift: LoyaltyProgram.Shift
    ) : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(11)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapBuyingShiftCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapBuyingShiftOpenEvent()
    }

    /**
     * viewType is a getter returning the literal 0 without calling c0_2.Z, as ActiveOrdersItem
     * also does.
     */
    data class LoyaltyProgramWithProgressItem(
        val loyaltyProgram: LoyaltyProgram
    ) : DashboardItem() {
        override val viewType: Int
            get() = 0
    }

    /**
     * PriorityItem and the following PriorityBrandItem wrap the same LoyaltyProgram type and
     * differ only in viewType and in the events they report.
     */
    data class PriorityItem(
        val loyaltyProgram: LoyaltyProgram
    ) : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(13)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapGetStatusCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapGetStatusOpenEvent()
    }

    data class PriorityBrandItem(
        val loyaltyProgram: LoyaltyProgram
    ) : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(14)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapGetPriorityBrandCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapGetPriorityBrandOpenEvent()
    }

    /**
     * Carries a PrizesProgress but is not a SlotProvider, so it reports no heat-map events.
     */
    data class GardaVioItem(
        val gardaVioPrizesProgress: PrizesProgress
    ) : DashboardItem() {
        override val viewType: Int = c0_2.Z(16)
    }

    /**
     * A stateless singleton that still reports the fuel events, so every placement of it reports
     * the same pair.
     */
    object ButtonItem : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(15)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapFuelCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapFuelOpenEvent()
    }

    /**
     * activeOrdersCount defaults to 0, so ActiveOrdersItem() builds a row with a count of 0; no
     * range check stops a negative count.
     */
    data class ActiveOrdersItem(
        val activeOrdersCount: Int = 0
    ) : DashboardItem() {
        override val viewType: Int
            get() = 0
    }

    /**
     * Singleton reporting the Fentenor close and open events.
     */
    object NotificationItem : DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(18)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapFentenorCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapFentenorOpenEvent()
    }

    object EmptyItem : DashboardItem() {
        override val viewType: Int = c0_2.Z(19)
    }

    /**
     * SpaceItem and HeaderItem are plain classes with no properties, so equals falls back to
     * identity and two separately created instances never compare equal; both recompute viewType
     * on each read.
     */
    class SpaceItem : DashboardItem() {
        override val viewType: Int
            get() = c0_2.Z(20)
    }

    class HeaderItem : DashboardItem() {
        override val viewType: Int
            get() = c0_2.Z(6)
    }

    /**
     * Sealed sub-hierarchy, so code can match PeriodStatisticItem to handle every period-statistic
     * row at once, or match its subtypes one by one.
     */
    sealed class PeriodStatisticItem : DashboardItem() {
        /**
         * FinishedOrdersItem and BoosterItem carry one of these as a constructor field.
         */
        enum class ItemState {
            SUCCESS, LOADING
        }

        /**
         * Not a data class, and selectedPages and aggregationType are var, so the item can be
         * changed in place while equality stays by identity. It fills six slots, paired by chart
         * area: topSlot and midSlot give the chart-top open and close events, centerSlot and
         * bottomSlot the chart-middle open and close, endSlot and startSlot the chart-bottom open
         * and close.
         */
        class PeriodStatisticParamsItem(
            val byDays: StatisticsPeriod.ByDays,
            val byWeeks: StatisticsPeriod.ByWeeks,
            val byMonths: StatisticsPeriod.ByMonths,
            var selectedPages: SelectedPages,
            var aggregationType: AggregationPeriod
        ) : PeriodStatisticItem(), SlotProvider {
            override val viewType: Int = c0_2.Z(22)

            override val topSlot: HeatMapEvent?
                get() = HeatMapChartTopOpenEvent()

            override val bottomSlot: HeatMapEvent?
                get() = HeatMapChartMiddleCloseEvent()

            override val midSlot: HeatMapEvent?
                get() = HeatMapChartTopCloseEvent()

            override val startSlot: HeatMapEvent?
                get() = HeatMapChartBottomCloseEvent()

            override val endSlot: HeatMapEvent?
                get() = HeatMapChartBottomOpenEvent()

            override val centerSlot: HeatMapEvent?
                get() = HeatMapChartMiddleOpenEvent()
        }

        /**
         * Same fields as BalanceItem, but it belongs to PeriodStatisticItem and reports the
         * balance events.
         */
        data class NewBalanceItem(
            val amount: Money,
            val url: String
        ) : PeriodStatisticItem(), SlotProvider {
            override val viewType: Int = c0_2.Z(21)

            override val bottomSlot: HeatMapEvent
                get() = HeatMapBalanceCloseEvent()

            override val centerSlot: HeatMapEvent
                get() = HeatMapBalanceOpenEvent()
        }

        /**
         * Bundles the completed-orders count and total with an OrdersHistoryParams value and an
         * ItemState; as a data class, a change in any field, including itemState going from
         * LOADING to SUCCESS, makes it unequal to the earlier item.
         */
        data class FinishedOrdersItem(
            val ordersCount: OrdersCount,
            val total: Money,
            val ordersHistoryParams: OrdersHistoryParams,
            val itemState: ItemState
        ) : PeriodStatisticItem(), SlotProvider {
            override val viewType: Int = c0_2.Z(23)

            override val bottomSlot: HeatMapEvent
                get() = HeatMapTripsCompletedCloseEvent()

            override val centerSlot: HeatMapEvent
                get() = HeatMapTripsCompletedOpenEvent()
        }

        /**
         * Equality covers the whole boosters list and itemState, so a list with the same elements
         * in a different order gives an unequal item.
         */
        data class BoosterItem(
            val domainBoostersList: List<Booster2>,
            val itemState: ItemState
        ) : PeriodStatisticItem(), SlotProvider {
            override val viewType: Int = c0_2.Z(26)

            override val bottomSlot: HeatMapEvent?
                get() = HeatMapTagsCloseEvent()

            override val centerSlot: HeatMapEvent?
                get() = HeatMapTagsOpenEvent()
        }

        /**
         * Holds a DashboardEvent.RefreshStatistic instance as retryAction, so the row carries the
         * event value itself.
         */
        data class ErrorRefreshingPeriodStatisticItem(
            val retryAction: DashboardEvent.RefreshStatistic
        ) : PeriodStatisticItem() {
            override val viewType: Int = c0_2.Z(27)
        }
    }

    /**
     * The three NavigationAction fields default to null, so a suggestion can be built from type
     * and alertModel alone, with any of the primary, secondary or close actions left unset.
     */
    data class SuggestItem(
        val type: SuggestType,
        val alertModel: RenleTecModel,
        val primaryActionData: NavigationAction? = null,
        val secondaryActionData: NavigationAction? = null,
        val closeActionData: NavigationAction? = null
    ) : DashboardItem() {
        override val viewType: Int = c0_2.Z(28)
    }

    /**
     * groupName is required while groupSubtitle may be null.
     */
    data class GroupNameItem(
        val groupName: String,
        val groupSubtitle: String?
    ): DashboardItem() {
        override val viewType: Int = c0_2.Z(35)
    }

    /**
     * unsignedDocumentsCount accepts any Int; nothing here checks it for zero or a negative value.
     */
    data class SelfEmployedDocumentsItem(
        val unsignedDocumentsCount: Int
    ) : DashboardItem() {
        override val viewType: Int = c0_2.Z(31)
    }

    /**
     * Singleton reporting the documents-and-photo events.
     */
    object ProgressItem: DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(30)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapDocumentsAndPhotoCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapDocumentsAndPhotoOpenEvent()
    }

    /**
     * Singleton reporting the minimal-schedule events.
     */
    object ServiceItem: DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(32)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapMinimalScheduleCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapMinimalScheduleOpenEvent()
    }

    /**
     * Singleton reporting the info events.
     */
    object ToolsItem: DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(33)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapInfoCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapInfoOpenEvent()
    }

    /**
     * Singleton reporting the referral-program events.
     */
    object SupportItem: DashboardItem(), SlotProvider {
        override val viewType: Int = c0_2.Z(34)

        override val bottomSlot: HeatMapEvent
            get() = HeatMapReferralProgramCloseEvent()

        override val centerSlot: HeatMapEvent
            get() = HeatMapReferralProgramOpenEvent()
    }
}
