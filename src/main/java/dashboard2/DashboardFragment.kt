package dashboard2

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dashboard.items.DashboardItem
import app.dashboard.items.FeedAdapter
import app.driver.model.StatisticsPeriod
import androidx.lifecycle.ViewModelProvider
import analytics4.Tracker
import app.dashboard.di2.DashboardDependencies
import app.dashboard.di2.DashboardDependencyProvider
import app.dashboard.di2.DriverAppDependencies
import app.dashboard.heatmap.DashboardLoggerDelegate
import app.dashboard.heatmap.PageRangeMapper
import app.dialog.FragmentCallback
import app.di26.HasComponentDependencies
import app.features4.FeatureFlags
import app.goals.GoalListener
import app.listeners.CombinedListener
import app.locale.LocalizedFormatter
import app.ui.ClipboardHelper
import galvibex.GalviBexScreenProvider
import webview.WebFragmentNavigator
import ru.zennomex.driver.feature.dashboard.impl.ui.dashboard.DashboardFeatureFragment
import ru.zennomex.driver.wilhelm.design.system.buttons.ExpandableButtonView
import javax.inject.Inject
import orders.history.AggregationPeriod
import orders.history.OrdersHistoryParams
import ru.zennomex.driver.core.di.dependency.ComponentDependenciesHolder
import ru.zennomex.driver.R
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram

/**
 * The dashboard screen. Its fields are set by the dashboard component's setOrderStateListener;
 * DashboardActionHandler handles its events and hands the rest to the view model.
 */
class DashboardFragment : DashboardFeatureFragment(), app.dialog.Refreshable {

    /** The spin city promo closed over the dashboard (spincity.ui.GardaVioFragment): the dashboard loads again. */
    override fun refresh() =
        viewModel.onEvent(DashboardEvent.RefreshRequest(DashboardEvent.RefreshRequest.RefreshSource.EXTERNAL_REQUEST))

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var gardaVioRouter: FragmentCallback

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var supportLog: DashboardLoggerDelegate

    @Inject
    lateinit var eventAggregator: PageRangeMapper

    @Inject
    lateinit var dormeTixRouter: GoalListener

    @Inject
    lateinit var localizeDateFormatUseCase: LocalizedFormatter

    @Inject
    lateinit var clipboard: ClipboardHelper

    @Inject
    lateinit var featureMediator: CombinedListener

    @Inject
    lateinit var features: FeatureFlags

    @Inject
    lateinit var galviBexScreenProvider: GalviBexScreenProvider

    /** The host's actions; null while the parent fragment is not a DashboardView. */
    var callbacks: DashboardView? = null

    var helpButton: ExpandableButtonView? = null

    val viewModel: DashboardViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[DashboardViewModel::class.java]
    }

    /** A web page from the dashboard (a support, status or statistics link) in a dialog under its title. */
    fun showBanner(title: String, url: String) {
        WebFragmentNavigator().launchUrlShare(requireActivity(), childFragmentManager, title, url, null, true, null)
    }

    /** The motivation help page; shown as showBanner shows a link. */
    fun showActionsBanner(title: String, url: String) = showBanner(title, url)

    /** The account's website or terms page, under the account title; the flag turns pull-to-refresh on. */
    fun showBalanceAccount(url: String, enableSwipeRefresh: Boolean) {
        WebFragmentNavigator().launchUrlShare(
            requireActivity(), childFragmentManager, getString(R.string.dashboard_account), url, null, enableSwipeRefresh, null
        )
    }

    /** The spin city's row: the promo's sheet, by the spin city route. */
    fun openGardaVio() = gardaVioRouter.onFragmentResult(childFragmentManager)

    /**
     * The success state's rows: the help row, the driver's profile, with the quality card on its balance row, the
     * suggestion, a row for each loyalty program (a goal's with its place among the goals), the spin city's progress, the
     * statistics' chart, the fuel row with fuel on, and the documents with the unsigned count.
     */
    private fun feedItems(state: StatisticsScreenState.StatisticsSuccessState): List<DashboardItem> {
        val goals = state.loyaltyPrograms.filterIsInstance<LoyaltyProgram.Goal>()
        val statistic = state.statisticState as? StatisticsScreenState.StatisticState.StatisticEnabled
        val profile = (state.driverProfileState as? StatisticsScreenState.StatisticsSuccessState.DriverProfileState.DriverProfileLoaded)
            ?.driverProfile
        return listOfNotNull(
            DashboardItem.HeaderItem(),
            profile?.let { DashboardItem.DriverProfileItem(it) },
            profile?.takeIf { features.galviBexEnabled.value }?.let { DashboardItem.BalanceItem(it.balance.value, it.balance.url) },
            state.suggestData?.let { DashboardItem.SuggestItem(it.suggestModel.type, it.renleTecModel) }
        ) + state.loyaltyPrograms.map { program ->
            when (program) {
                is LoyaltyProgram.Goal -> DashboardItem.GoalItem(program, goals.indexOf(program), goals.size, goals)
                is LoyaltyProgram.Shift -> DashboardItem.ShiftItem(program)
                is LoyaltyProgram.Priority -> DashboardItem.PriorityItem(program)
                is LoyaltyProgram.PriorityBrand -> DashboardItem.PriorityBrandItem(program)
                is LoyaltyProgram.GuaranteedPaymentForTime -> DashboardItem.GuaranteedPaymentForTimeItem(program)
                is LoyaltyProgram.GuaranteedPaymentForRides -> DashboardItem.GuaranteedPaymentForRidesItem(program)
                else -> DashboardItem.LoyaltyProgramItem(program)
            }
        } + listOfNotNull(
            (state.gardaVioState as? StatisticsScreenState.GardaVioState.Enabled)?.let { DashboardItem.GardaVioItem(it.progress) },
            statistic?.let {
                DashboardItem.PeriodStatisticItem.PeriodStatisticParamsItem(it.statisticByDaysState.state,
                    it.statisticByWeeksState.state, it.statisticByMonthsState.state, it.selectedPages, it.aggregationType)
            }
        ) + (statistic?.let { periodItems(it) } ?: emptyList()) +
            listOfNotNull(DashboardItem.ButtonItem.takeIf { features.fuel.value }, DashboardItem.SelfEmployedDocumentsItem(state.unsignedDocumentsCount))
    }

    /**
     * The selected period's rows under the chart: its finished orders (pressed, the orders history of the loaded pages)
     * and its boosters, loading while the period's page loads.
     */
    private fun periodItems(statistic: StatisticsScreenState.StatisticState.StatisticEnabled): List<DashboardItem> {
        val (period, loading) = when (statistic.aggregationType) {
            AggregationPeriod.DAYS -> statistic.statisticByDaysState.let { it.state to (it is StatisticByDaysState.StatisticByDaysLoading) }
            AggregationPeriod.WEEKS -> statistic.statisticByWeeksState.let { it.state to (it is StatisticByWeeksState.StatisticByWeeksLoading) }
            AggregationPeriod.MONTHS -> statistic.statisticByMonthsState.let { it.state to (it is StatisticByMonthsState.StatisticByMonthsLoading) }
        }
        val itemState = if (loading) DashboardItem.PeriodStatisticItem.ItemState.LOADING else DashboardItem.PeriodStatisticItem.ItemState.SUCCESS
        val boosters = when (period) {
            is StatisticsPeriod.ByDays -> period.boosters
            is StatisticsPeriod.ByWeeks -> period.boosters
            is StatisticsPeriod.ByMonths -> period.boosters
        }
        val params = OrdersHistoryParams(statistic.statisticByDaysState.state.pages, statistic.statisticByWeeksState.state.pages,
            statistic.statisticByMonthsState.state.pages, statistic.selectedPages, statistic.aggregationType)
        return listOfNotNull(
            DashboardItem.PeriodStatisticItem.FinishedOrdersItem(period.totals.ordersCount, period.totals.totalRevenue, params, itemState),
            boosters.takeIf { it.isNotEmpty() }?.let { DashboardItem.PeriodStatisticItem.BoosterItem(it, itemState) }
        )
    }

    /** The dashboard's feed: the success state's rows once loaded, the loading row before, the error row with its reload. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val feed = FeedAdapter(DashboardActionHandler(this), features, localizeDateFormatUseCase)
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            feed.submitList(
                when (state) {
                    is StatisticsScreenState.StatisticsSuccessState -> feedItems(state)
                    is StatisticsScreenState.StatisticsErrorState -> listOf(DashboardItem.PlaceholderItem)
                    else -> listOf(DashboardItem.DividerItem)
                }
            )
        }
        viewModel.navigationEvent.observe(viewLifecycleOwner) { event ->
            if (event is NavigationEvent.OpenGoalDetails) dormeTixRouter.onGoalSelected(event.dormeTixBundle, childFragmentManager)
        }
        if (viewModel.stateLiveData.value == null) {
            viewModel.onEvent(DashboardEvent.RefreshRequest(DashboardEvent.RefreshRequest.RefreshSource.FEATURE_STARTED))
        }
        return RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = feed
        }
    }

    override fun onAttach(context: Context) {
        val applicationContext = context.applicationContext
        val applicationDependency = ComponentDependenciesHolder.getApplicationDependency<DriverAppDependencies>(context)
        (applicationContext as HasComponentDependencies<*>)
            .dependenciesHolder
            .getOrCreate(
                DashboardDependencies::class.java,
                DashboardDependencyProvider(applicationDependency, applicationContext)
            )
            .setOrderStateListener(this)
        callbacks = parentFragment as? DashboardView
        super.onAttach(context)
    }
}
