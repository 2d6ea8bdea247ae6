/*
 * Turns each DashboardEvent into a call on the owning fragment: analytics tracking, support
 * logging, a CloseAction handed to featureMediator, a host callback, or a child dialog. Callbacks
 * are reached through a nullable property, so those branches do nothing while no host is attached.
 * Two branches first read the view model's current state to build an analytics event, then open
 * their dialog whatever that state was. The handler keeps no state of its own and reads the
 * fragment's collaborators only when an event arrives.
 */
package dashboard2

import app.analytics3.AnalyticsEvent2
import androidx.core.os.bundleOf
import app.dashboard.booster.BoosterDetailsFragment
import app.dialog2.CloseAction
import app.dashboard.heatmap.EarningsScreenEvent
import app.dashboard.heatmap.GoalHighlightAnimationStartedEvent
import orders.history.AggregationPeriod
import logging.AppLogger
import documents.DocumentType
import app.orderhistory.OrderHistoryHostFragment
import ru.zennomex.driver.R
import app.share.OpenRequest
import app.share.ShareTarget
import app.dashboard.DashboardStatisticDetailsModel
import app.dashboard.DashboardStatisticsDetailsFragment

/**
 * Every collaborator (callbacks, features, analytics, view model) is read from the fragment when
 * the event arrives, so the handler sees whatever the fragment holds at that moment.
 */
class DashboardActionHandler(val fragment: DashboardFragment) : DashboardEventListener {
    /**
     * The final else sends any unlisted event to the view model, but listed events never reach it,
     * even those whose branch does nothing.
     */
    override fun onEvent(event: DashboardEvent) {
        when (event) {
            is DashboardEvent.OpenLink -> {
                // A new screen is created for each click and shown under a fixed tag; with no
                // callbacks set it is created and then dropped.
                val bsf = fragment.galviBexScreenProvider.createScreen()
                fragment.callbacks?.showBottomSheet(bsf, "QUALITY_CARD_FRAGMENT_TAG")
            }
            is DashboardEvent.OpenWebsite -> {
                // Website and terms differ only in the second argument: false here, true for
                // OpenTerms.
                fragment.showBalanceAccount(event.url, false)
            }
            is DashboardEvent.OpenTerms -> {
                fragment.showBalanceAccount(event.url, true)
            }
            // The menu's assigned-orders row: the host's showStatusPrompt runs the assigned-orders-pressed trigger.
            DashboardEvent.Loaded, DashboardEvent.RetroMenuClicked -> {
                fragment.callbacks?.showStatusPrompt()
            }
            is DashboardEvent.Unknown -> {
                // Unsupported here: forwarded to the view model after resolving the title.
                fragment.resources.getString(R.string.dashboard_profile)
                fragment.viewModel.onEvent(event)
            }
            is DashboardEvent.OpenSupport -> {
                // The banner title comes from string resources and the url from the event.
                fragment.showBanner(fragment.resources.getString(R.string.dashboard_profile), event.url)
            }
            is DashboardEvent.OpenHelp -> {
                // The same two inputs as OpenSupport, shown through showActionsBanner with the
                // motivation title.
                fragment.showActionsBanner(fragment.resources.getString(R.string.dashboard_motivation), event.url)
            }
            is DashboardEvent.OpenStatus -> {
                // The flag is read on every click: when it is on, the click is tracked and the
                // mediator gets Ready; when it is off, only a banner with the status title and the
                // event url appears, with no tracking.
                if (fragment.features
                        .reducedCommissionEnabled.value
                ) {
                    fragment.analytics.trackEvent("Main Menu - Status - Click")
                    fragment.featureMediator.onResult(CloseAction.Ready)
                } else {
                    fragment.showBanner(fragment.resources.getString(R.string.dashboard_status), event.url)
                }
            }
            is DashboardEvent.ChangeVisibility -> {
                // Only the analytics call depends on isVisible; the support log and the Hidden
                // result are sent in both cases.
                if (event.isVisible) {
                    fragment.analytics.dispatchScreen(AnalyticsEvent2(1))
                } else {
                    fragment.analytics.trackEvent("Main Menu - Photo Control - Click")
                }
                fragment.supportLog.logDashboardClick(EarningsScreenEvent.EarningsEventTwo)
                fragment.featureMediator.onResult(CloseAction.Hidden)
            }
            // Tracks, logs and closes in that order, so the analytics and log entries are sent
            // before the mediator acts on Cancelled.
            DashboardEvent.OpenFuel -> {
                fragment.analytics.trackEvent("Main Menu - Fuel - Click")
                fragment.supportLog.logDashboardClick(EarningsScreenEvent.EarningsEventNine)
                fragment.featureMediator.onResult(CloseAction.Cancelled)
            }
            DashboardEvent.OpenDetails, DashboardEvent.BaseItemClicked -> {
                fragment.callbacks?.openSettings()
            }
            // The menu's logout row: the host's openFuelCard launches the logout dialog.
            DashboardEvent.Retry, DashboardEvent.RetroMenuInfoClicked -> {
                fragment.callbacks?.openFuelCard()
            }
            // A single host call with no analytics; without callbacks nothing happens.
            DashboardEvent.RetryClicked -> fragment.callbacks?.onRefresh()
            // The orders, statistics, rating and balance screens need data these clicks don't carry (history pages,
            // a statistics model, an account url) and the fragment holds no route to them: nothing visible happens.
            DashboardEvent.OpenOrdersClicked, DashboardEvent.OpenStatisticsClicked, is DashboardEvent.OpenRatingClicked,
            DashboardEvent.OpenBalanceClicked -> Unit
            is DashboardEvent.OpenProfile -> {
                // The request carries the REFERRAL_PROGRAM ordinal and a localized title; the
                // OpenDocument branch below builds the same request from the event's own type and
                // title resource.
                fragment.analytics.trackEvent("Main Menu - Earnings Dashboard - Referral Program Open Click")
                fragment.featureMediator.onResult(
                    CloseAction.WebViewClicked(
                        OpenRequest.OpenSource(
                            ShareTarget.Type(
                                DocumentType.REFERRAL_PROGRAM.ordinal,
                                fragment.resources.getString(R.string.dashboard_retro_referral_program)
                            )
                        )
                    )
                )
            }
            is DashboardEvent.OpenDocument -> fragment.featureMediator.onResult(
                CloseAction.WebViewClicked(
                    OpenRequest.OpenSource(ShareTarget.Type(event.type.ordinal, fragment.resources.getString(event.title)))
                )
            )
            // Week and month take different routes: week goes through the fragment's own method,
            // month through the router with the child fragment manager.
            DashboardEvent.OpenWeekStatistics -> fragment.openGardaVio()
            DashboardEvent.OpenMonthStatistics -> fragment.gardaVioRouter.onFragmentResult(fragment.childFragmentManager)
            is DashboardEvent.ShowStatistics -> {
                // The tag click is sent before any branch below, so it is recorded even when
                // nothing can be shown.
                fragment.analytics.dispatchScreen(EarningsScreenEvent.MainMenuTagClickEvent(event.statistics.description))
                // Order of preference: a non-empty infoUrl opens a banner; otherwise non-empty
                // detailedInformation opens the booster dialog. For example, a null infoUrl with
                // detailedInformation "x" shows the dialog titled with the description.
                if (event.statistics.infoUrl != null && event.statistics.infoUrl.isNotEmpty()) {
                    fragment.showBanner(event.statistics.description, event.statistics.infoUrl)
                } else if (event.statistics.detailedInformation != null && event.statistics.detailedInformation.isNotEmpty()) {
                    // Title and content reach the dialog only through its arguments bundle, under
                    // these string keys.
                    val dialog = BoosterDetailsFragment().apply {
                        arguments = bundleOf(
                            "ARG_KEY_TITLE" to event.statistics.description,
                            "ARG_KEY_CONTENT" to event.statistics.detailedInformation
                        )
                    }
                    // show commits the transaction asynchronously, unlike the showNow calls used
                    // for the other dialogs here.
                    dialog.show(fragment.childFragmentManager, BoosterDetailsFragment.TAG)
                } else {
                    // With neither field usable, nothing is shown; the error is only logged, with
                    // a newly created exception for context.
                    AppLogger.e(
                        NullPointerException(),
                        """
                        Booster info url is null and booster detailed information is null or empty.
                        booster.infoUrl value: ${event.statistics.infoUrl}. booster.detailedInformation
                        value: ${event.statistics.detailedInformation}
                    """.trimIndent()
                    )
                }
            }

            is DashboardEvent.OpenOrdersHistory -> {
                // The LiveData value may be null or a non-success state; in both cases no
                // analytics is sent, but the history screen below still opens.
                val state = fragment.viewModel.stateLiveData.value
                if (state is StatisticsScreenState.StatisticsSuccessState) {
                    when (val statisticState = state.statisticState) {
                        is StatisticsScreenState.StatisticState.StatisticEnabled -> {
                            // The bounds functions are extensions scoped to the aggregator, so
                            // they need with(aggregator); the branch picks the per-period state
                            // that matches aggregationType.
                            val aggregator = fragment.eventAggregator
                            val data = with(aggregator) {
                                when (statisticState.aggregationType) {
                                    AggregationPeriod.DAYS -> statisticState.statisticByDaysState.toDayBounds()
                                    AggregationPeriod.WEEKS -> statisticState.statisticByWeeksState.toWeekBounds()
                                    AggregationPeriod.MONTHS -> statisticState.statisticByMonthsState.toMonthBounds()
                                }
                            }
                            // All seven fields come from the selected period's bounds and the
                            // aggregator's formatting of the selected pages, so they describe what
                            // the user was viewing.
                            fragment.analytics.dispatchScreen(
                                EarningsScreenEvent.MainMenuTripsCompletedClickEvent(
                                    with(aggregator) { statisticState.aggregationType.periodName() },
                                    data.totalMillis,
                                    aggregator.formatPageRange(statisticState.selectedPages, statisticState.aggregationType),
                                    data.itemCount,
                                    data.rangeMillis,
                                    data.label,
                                    data.flags
                                )
                            )
                        }
                        // A disabled statistic sends no analytics.
                        StatisticsScreenState.StatisticState.StatisticDisabled -> Unit
                    }
                }
                // Opened in every case; showNow commits at once, so the dialog is attached before
                // onEvent returns.
                OrderHistoryHostFragment().apply {
                    arguments = bundleOf("ARG_KEY_PARAMS" to event.ordersHistoryParams)
                }.showNow(fragment.childFragmentManager, OrderHistoryHostFragment.TAG)
            }

            is DashboardEvent.ShowTotals -> {
                // The same analytics as OpenOrdersHistory, sent as MainMenuEarningsClickEvent
                // instead of the trips event.
                val state = fragment.viewModel.stateLiveData.value
                if (state is StatisticsScreenState.StatisticsSuccessState) {
                    when (val statisticState = state.statisticState) {
                        is StatisticsScreenState.StatisticState.StatisticEnabled -> {
                            val aggregator = fragment.eventAggregator
                            val data = with(aggregator) {
                                when (statisticState.aggregationType) {
                                    AggregationPeriod.DAYS -> statisticState.statisticByDaysState.toDayBounds()
                                    AggregationPeriod.WEEKS -> statisticState.statisticByWeeksState.toWeekBounds()
                                    AggregationPeriod.MONTHS -> statisticState.statisticByMonthsState.toMonthBounds()
                                }
                            }
                            fragment.analytics.dispatchScreen(
                                EarningsScreenEvent.MainMenuEarningsClickEvent(
                                    with(aggregator) { statisticState.aggregationType.periodName() },
                                    data.totalMillis,
                                    aggregator.formatPageRange(statisticState.selectedPages, statisticState.aggregationType),
                                    data.itemCount,
                                    data.rangeMillis,
                                    data.label,
                                    data.flags
                                )
                            )
                        }
                        StatisticsScreenState.StatisticState.StatisticDisabled -> Unit
                    }
                }
                // Inside run, aggregationType and period come from event.totals itself, while the
                // money fields come from its nested totals object.
                val model = event.totals.run {
                    DashboardStatisticDetailsModel(
                        aggregationType,
                        period,
                        totals.totalPayments,
                        totals.totalRevenue,
                        totals.ordersProfitBeforeCommission,
                        totals.tips,
                        totals.surchange,
                        totals.goals,
                        totals.cash,
                        totals.cashless,
                        totals.commissions
                    )
                }
                // bundleOf throws IllegalArgumentException unless the model is a type a Bundle can
                // hold, such as Parcelable or Serializable.
                val dialog = DashboardStatisticsDetailsFragment().apply {
                    arguments = bundleOf("ARG_MODEL_KEY" to model)
                }
                dialog.showNow(fragment.childFragmentManager, DashboardStatisticsDetailsFragment.TAG)
            }
            is DashboardEvent.OpenDayStatistics -> {
                fragment.analytics.trackEvent("Main Menu - Documents - Click")
                fragment.supportLog.logDashboardClick(EarningsScreenEvent.EarningsEventOne)
                // Like the one-line Reset, Close and OpenFeedback branches after it, this leaves
                // the navigation to whatever the mediator does with its CloseAction.
                fragment.featureMediator.onResult(CloseAction.Empty)
            }
            is DashboardEvent.Reset -> fragment.featureMediator.onResult(CloseAction.Dismissed)
            is DashboardEvent.Close -> fragment.featureMediator.onResult(CloseAction.Loading)
            is DashboardEvent.OpenFeedback -> fragment.featureMediator.onResult(CloseAction.Shown)
            is DashboardEvent.Start -> fragment.analytics.dispatchEvent(GoalHighlightAnimationStartedEvent)
            else -> fragment.viewModel.onEvent(event)
        }
    }
}
