/*
 * Shows the dashboard feed. ListAdapter diffs each submitted DashboardItem list with
 * FeedDiffCallback, each item's viewType selects a holder class in onCreateViewHolder, and
 * onBindViewHolder hands the item to that holder. While a row is attached to the window, its
 * holder's scroll listener is registered so it can report visibility. marginCallback reads the
 * same current list to give per-position spacing factors, and it sets horizontal padding on row
 * views as a side effect.
 */
package app.dashboard.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.boosters.BoostersBlockViewHolder
import app.decor.SpacingItemDecoration
import app.features4.FeatureFlags
import app.locale.LocalizedFormatter
import app.sheet2.SheetDimens
import dashboard.ErrorRefreshingPeriodStatisticViewHolder
import dashboard.chart.DashboardChartViewHolder
import dashboard.finishedorders.FinishedOrdersViewHolder
import dashboard.holder.DriverProfileViewHolder
import dashboard.holder.ErrorViewHolder
import dashboard.holder.LoadingViewHolder
import dashboard2.DashboardEvent
import dashboard2.DashboardEventListener
import dashboard4.DashboardDividerViewHolder
import dashboard4.DashboardGoToViewHolder
import dashboard4.GoToProgressViewHolder
import dashboard4.MultiGoToViewHolder
import dashboard4.RetroMenuViewHolder
import dashboard4.RetroSuggestViewHolder
import dashboard4.RetroTextViewHolder
import dashboard4.SummaryItemViewHolder

/**
 * presenter is shared by the holders and the dividers callback. features is consulted only when a
 * BOOSTERS_BLOCK_LABEL holder is created. resources goes to the chart holder and the
 * period-statistic error holder.
 */
class FeedAdapter(
    private val presenter: DashboardEventListener,
    private val features: FeatureFlags,
    private val resources: LocalizedFormatter
) : ListAdapter<DashboardItem, HeatMapViewHolder<DashboardItem>>(
    FeedDiffCallback()
) {

    companion object {

        /**
         * Evaluated once when the companion initializes. marginCallback applies it as left and
         * right padding on most rows.
         */
        private val PADDING = SheetDimens.dpToPx(16)
    }

    /**
     * One queue per adapter, handed to every GoToProgressViewHolder it creates. Whenever its
     * onFinished callback runs, the presenter receives DashboardEvent.Start.
     */
    private val dividers = AnimationQueue().apply {
        callbacks += object : AnimationQueue.Callback {

            override fun onFinished() {
                presenter.onEvent(DashboardEvent.Start)
            }
        }
    }

    /**
     * The value must equal one of the DashboardViewType ordinals handled in onCreateViewHolder,
     * otherwise holder creation throws IllegalArgumentException.
     */
    override fun getItemViewType(position: Int): Int = getItemAt(position).viewType

    /**
     * Reads the list ListAdapter last committed. A position outside it throws
     * IndexOutOfBoundsException, so only positions of this adapter can be passed.
     */
    private fun getItemAt(position: Int) = currentList[position]

    /**
     * Several view types share one holder class and differ only by the trailing integer. For
     * example, ABSENT_ORDERS_LABEL builds DashboardGoToViewHolder with 7, and BLOCKING_INFO_LABEL
     * builds the same class with 5. Because of generic erasure the final cast is unchecked, so
     * nothing at runtime checks that a holder accepts the item bound at its view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeatMapViewHolder<DashboardItem> =
            when (viewType) {
                DashboardViewType.SUMMARY_VALUES_LABEL.ordinal -> SummaryItemViewHolder(parent, presenter)
                DashboardViewType.ERROR_LABEL.ordinal -> ErrorViewHolder(parent, presenter)
                DashboardViewType.PERIOD_STATISTIC_PARAMS_LABEL.ordinal -> RetroTextViewHolder(parent, presenter, 1)
                DashboardViewType.LOADING_LABEL.ordinal -> LoadingViewHolder(parent, presenter)
                DashboardViewType.PROFILE_INFO_ITEM_LABEL.ordinal -> DriverProfileViewHolder(parent, presenter)
                DashboardViewType.PERIOD_STATISTIC_TITLE_LABEL.ordinal -> RetroTextViewHolder(parent, presenter, 2)
                DashboardViewType.ABSENT_ORDERS_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 7)
                DashboardViewType.BAD_PERCENT_CANCELLATIONS.ordinal -> MultiGoToViewHolder(parent, presenter, 1)
                DashboardViewType.SUMMER_TIME_HINT_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 1)
                DashboardViewType.EXAMPLE_WITH_RATING.ordinal -> MultiGoToViewHolder(parent, presenter, 4)
                DashboardViewType.INFO_ITEM_LABEL.ordinal -> RetroMenuViewHolder(parent, presenter, 0)
                DashboardViewType.BLOCKING_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 5)
                DashboardViewType.COULD_NOT_CHANGE_ORDER_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 6)
                DashboardViewType.BLOCKING_INFO_EXTENDED_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 9)
                DashboardViewType.WINTER_HINTS_LABEL.ordinal -> RetroMenuViewHolder(parent, presenter, 1)
                DashboardViewType.BLOCKING_INFO_ALMOST_FINISHED_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 11)
                DashboardViewType.DASHBOARD_CHART_LABEL.ordinal -> DashboardChartViewHolder(parent, resources, presenter)
                DashboardViewType.FINISHED_ORDERS_LABEL.ordinal -> FinishedOrdersViewHolder(parent, presenter)
                // The flag is read when the holder is created, not when it binds. Holders made
                // before a flag change keep their class until RecyclerView creates new ones for
                // this type.
                DashboardViewType.BOOSTERS_BLOCK_LABEL.ordinal -> if (features.canceledOrdersInHistoryEnabled.value) {
                    RetroMenuViewHolder(parent, presenter, 2)
                } else {
                    BoostersBlockViewHolder(parent, presenter)
                }
                DashboardViewType.ERROR_REFRESHING_PERIOD_STATISTIC_LABEL.ordinal -> ErrorRefreshingPeriodStatisticViewHolder(
                    parent,
                    presenter,
                    resources
                )
                DashboardViewType.SUGGEST_VIEW_LABEL.ordinal -> RetroSuggestViewHolder(parent, presenter)
                DashboardViewType.DIVIDER.ordinal -> DashboardDividerViewHolder(parent)
                DashboardViewType.NEW_PAYMENT_METHOD_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 0)
                DashboardViewType.LEAVE_CITY_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 8)
                DashboardViewType.NEW_CITY_HINT_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 2)
                DashboardViewType.DRIVER_VOICE_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 4)
                DashboardViewType.TOP10_INFO_LABEL.ordinal -> RetroTextViewHolder(parent)
                // The only holder that receives the shared dividers queue.
                DashboardViewType.BEGINNER_DRIVER_PROGRESS.ordinal -> GoToProgressViewHolder(parent, presenter, dividers)
                DashboardViewType.ENTRANCE_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 3)
                DashboardViewType.GO_TO_REFUSE.ordinal -> MultiGoToViewHolder(parent, presenter, 0)
                DashboardViewType.BLOCK_UNBLOCK_INFO_LABEL.ordinal -> DashboardGoToViewHolder(parent, presenter, 10)
                DashboardViewType.FALSE_DELIVERY_TO_NOT_NEARBY.ordinal -> MultiGoToViewHolder(parent, presenter, 3)
                DashboardViewType.GO_TO_INVITE_FRIENDS_LABEL.ordinal -> MultiGoToViewHolder(parent, presenter, 2)

                else -> throw IllegalArgumentException("Не поддерживаемый тип отображения $viewType")
            } as HeatMapViewHolder<DashboardItem>

    /**
     * Payloads from FeedDiffCallback reach the payload overload, which this class does not
     * override. RecyclerView's default forwards that call here, so every change is a full bind.
     */
    override fun onBindViewHolder(holder: HeatMapViewHolder<DashboardItem>, position: Int) {
        holder.bind(getItemAt(position))
    }

    /**
     * Each factor comes from the item at the given position in currentList. Position checks run
     * first, so edge rows win over item type: a SummaryItem in the last row gets a bottom factor
     * of 0, not 1.25.
     */
    val marginCallback = object : SpacingItemDecoration.OffsetProvider {

        // Rows of the listed kinds sit flush with the row above. Every other row after the first
        // gets 0.5.
        override fun topFactor(view: View, position: Int) = when {
            position == 0 -> 0f //первый элемент, поэтому отключаем отступ
            getItemAt(position) is DashboardItem.PeriodStatisticItem.FinishedOrdersItem -> 0f
            getItemAt(position) is DashboardItem.PeriodStatisticItem.BoosterItem -> 0f
            getItemAt(position) is DashboardItem.DriverProfileItem -> 0f
            getItemAt(position) is DashboardItem.DividerItem -> 0f
            getItemAt(position) is DashboardItem.PlaceholderItem -> 0f
            else -> 0.5f
        }

        // For example, in a three-item list a FinishedOrdersItem at position 1 gets 0.75, while
        // the same item at position 2 gets 0.
        override fun bottomFactor(view: View, position: Int) = when {
            position == itemCount - 1 -> 0f //последний элемент, поэтому отключаем отступ
            getItemAt(position) is DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem -> 1f
            getItemAt(position) is DashboardItem.PeriodStatisticItem.FinishedOrdersItem -> 0.75f
            getItemAt(position) is DashboardItem.PeriodStatisticItem.ErrorRefreshingPeriodStatisticItem -> 0.75f
            getItemAt(position) is DashboardItem.PeriodStatisticItem.BoosterItem -> 0.75f
            getItemAt(position) is DashboardItem.SummaryItem -> 1.25f
            else -> 0.5f
        }

        // Sets the view's left padding to PADDING for every item except period-statistic params
        // rows and driver profile rows, which keep their current padding. The super result is
        // discarded and 0 is returned, so horizontal spacing comes from padding rather than from
        // the decoration offset.
        override fun leftFactor(view: View, position: Int): Float {
            val item = getItemAt(position)
            if (item !is DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem && item !is DashboardItem.DriverProfileItem) {
                view.setPadding(PADDING, view.paddingTop, view.paddingRight, view.paddingBottom)
            }
            super.leftFactor(view, position)
            return 0f
        }

        // Mirrors leftFactor for the right edge, with the same excluded items and the same 0
        // result.
        override fun rightFactor(view: View, position: Int): Float {
            val item = getItemAt(position)
            if (item !is DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem && item !is DashboardItem.DriverProfileItem) {
                view.setPadding(view.paddingLeft, view.paddingTop, PADDING, view.paddingBottom)
            }
            super.rightFactor(view, position)
            return 0f
        }
    }

    /**
     * Removes the holder's listener from the parent RecyclerView, so a detached row stops
     * receiving scroll events.
     */
    override fun onViewDetachedFromWindow(holder: HeatMapViewHolder<DashboardItem>) {
        holder.unregisterScrollListener()
    }

    /**
     * Adds the listener to the parent RecyclerView each time the row's view is attached.
     */
    override fun onViewAttachedToWindow(holder: HeatMapViewHolder<DashboardItem>) {
        holder.registerScrollListener()
    }
}
