package dashboard2

import account.AccountRepository
import analytics4.Tracker
import app.dashboard.di2.MotivationEvents
import app.dashboard.heatmap.PageRangeMapper
import app.dispatch.DispatchFunction
import app.errorlog.TaskRunnable
import app.features4.FeatureFlags
import app.flags4.BooleanFlagSource
import app.flags4.IntegerSource
import app.goals.GoalListener
import app.history.api.OrderDateApi
import app.history.api.OrderDetailsDateApi
import app.history.api.OrderHistorySource
import app.history.api.OrderSummaryDateApi
import app.livedata.SingleEventLiveData
import app.result.ValueProvider
import androidx.lifecycle.v_2
import base.viewmodel.BaseViewModel
import data.sources.SettingsProvider
import feature.api.ClickSource
import app.common.Tuples
import app.driver.model.StatisticsPeriod
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.functions.Function5
import java.util.Date
import orders.history.AggregationPeriod
import orders.history.SelectedPages
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import loyalty.LoyaltyProgramStore
import loyalty.domain.LoyaltyProgramsRepositoryImpl
import ru.zennomex.driver.data.suggest.api.model.SuggestPresentationModel
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram
import schedulers.SchedulerProvider
import suggest2.SuggestDismissSource
import suggest2.SuggestListSource
import suggest2.SuggestLoadingSource

/**
 * The dashboard's state. The refresh consumers (DashboardUpdateConsumer, Day/Week/MonthStatisticConsumer)
 * write stateLiveData and then report unread goals against the state that was there before.
 */
class DashboardViewModel(
    private val schedulerProvider: SchedulerProvider,
    motivationEvents: MotivationEvents,
    private val orderHistorySource: OrderHistorySource,
    private val loyaltyProgramsSource: LoyaltyProgramsRepositoryImpl,
    private val settingsUseCase: SettingsProvider,
    integerSource: IntegerSource,
    private val orderDateApi: OrderDateApi,
    private val orderSummaryDateApi: OrderSummaryDateApi,
    private val orderDetailsDateApi: OrderDetailsDateApi,
    @JvmField val analytics: Tracker,
    @JvmField val analyticsEventAggregator: PageRangeMapper,
    featureFlags: FeatureFlags,
    suggestListSource: SuggestListSource,
    suggestLoadingSource: SuggestLoadingSource,
    suggestSettingsProvider: suggest2.SettingsProvider,
    suggestDismissSource: SuggestDismissSource,
    clickSource: ClickSource,
    @JvmField val isDriverOnOrderUseCase: BooleanFlagSource,
    private val valueProvider: ValueProvider,
    loyaltyProgramStore: LoyaltyProgramStore,
    accountRepository: AccountRepository
) : BaseViewModel() {

    @JvmField
    val stateLiveData = v_2<StatisticsScreenState>()

    internal val navigationEvent = SingleEventLiveData<NavigationEvent>()

    /** The suggestion shown in the success state; cleared when the suggestion is dismissed. */
    @JvmField
    var suggestPresentation: SuggestPresentationModel? = null

    /**
     * The latest value of the integer source, carried as the success state's activeOrdersCount
     * (DashboardUpdateConsumer reads it).
     */
    @JvmField
    var retryCount: Int = 0

    init {
        // The minimal geo suggestion is dropped while the driver is on an order (DispatchFunction kind 20).
        @Suppress("UNCHECKED_CAST")
        addDisposable(
            suggestListSource.observeSuggestions()
                .flatMap(DispatchFunction(this) as Function<SuggestPresentationModel, ObservableSource<SuggestPresentationModel>>)
                .observeOn(schedulerProvider.mainThread())
                .subscribe { suggestion ->
                    suggestPresentation = suggestion
                    updateSuccessState { it.copy(suggestData = suggestion) }
                }
        )
        addDisposable(integerSource.getValue().observeOn(schedulerProvider.mainThread()).subscribe { retryCount = it })
        // TaskRunnable kind 11 clears the suggestion.
        addDisposable(suggestDismissSource.observeDismiss().observeOn(schedulerProvider.mainThread()).subscribe(TaskRunnable(this)))
        // A changed motivation or a finished order reloads the dashboard.
        addDisposable(
            motivationEvents.getEvents().observeOn(schedulerProvider.mainThread())
                .subscribe { onEvent(DashboardEvent.RefreshRequest(DashboardEvent.RefreshRequest.RefreshSource.EXTERNAL_REQUEST)) }
        )
    }

    /**
     * Loads the driver's profile, loyalty programs, spin-the-city state, statistics and unsigned documents' count (loaded
     * first, the last loaded count where it does not load) together;
     * DashboardUpdateConsumer turns them into the success state (kind 1) or the request's error state (kind 0).
     */
    private fun refresh(request: DashboardEvent.RefreshRequest) {
        @Suppress("UNCHECKED_CAST")
        addDisposable(
            Single.zip(
                orderHistorySource.fetch(),
                loyaltyProgramsSource.observeLoyaltyPrograms(),
                settingsUseCase.fetchSettings()
                    .map<StatisticsScreenState.GardaVioState> { StatisticsScreenState.GardaVioState.Enabled(it) }
                    .onErrorReturnItem(StatisticsScreenState.GardaVioState.GardaVioDisabled),
                loadStatistic(),
                valueProvider.source.onErrorComplete().andThen(valueProvider.observe().first(0)),
                Function5<Any, Any, Any, Any, Any, Tuples.Tuple5<Any, Any, Any, Any, Any>> { profile, programs, gardaVio, statistic, documents ->
                    Tuples.Tuple5(profile, programs, gardaVio, statistic, documents)
                }
            )
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.mainThread())
                .subscribe(DashboardUpdateConsumer(this, request, 1) as Consumer<Any>, DashboardUpdateConsumer(this, request, 0) as Consumer<Throwable>)
        )
    }

    /** The statistics by days, weeks and months from now, each on its latest page; disabled when any does not load. */
    private fun loadStatistic(): Single<StatisticsScreenState.StatisticState> {
        val now = Date()
        return Single.zip(
            orderDateApi.fetchByDate(now, null),
            orderSummaryDateApi.fetchByDate(now, null),
            orderDetailsDateApi.fetchByDate(now, null),
            Function3<StatisticsPeriod.ByDays, StatisticsPeriod.ByWeeks, StatisticsPeriod.ByMonths, StatisticsScreenState.StatisticState> { days, weeks, months ->
                StatisticsScreenState.StatisticState.StatisticEnabled(
                    StatisticByDaysState.StatisticByDaysSuccess(days), StatisticByWeeksState.StatisticByWeeksSuccess(weeks),
                    StatisticByMonthsState.StatisticByMonthsSuccess(months), now, AggregationPeriod.DAYS,
                    SelectedPages(days.pages.last(), weeks.pages.last(), months.pages.last())
                )
            }
        ).onErrorReturnItem(StatisticsScreenState.StatisticState.StatisticDisabled)
    }

    fun onEvent(event: DashboardEvent) {
        @Suppress("UNCHECKED_CAST")
        when (event) {
            is DashboardEvent.RefreshRequest -> refresh(event)
            is DashboardEvent.RefreshStatistic.RefreshDayStatistic -> {
                val statistic = enabledStatistic() ?: return
                addDisposable(
                    orderDateApi.fetchByDate(statistic.startMoment, event.page)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .doOnSubscribe(DayStatisticConsumer(this, event, 0) as Consumer<Disposable>)
                        .subscribe({ byDays ->
                            updateEnabledStatistic { it.copy(statisticByDaysState = StatisticByDaysState.StatisticByDaysSuccess(byDays)) }
                        }, DayStatisticConsumer(this, event, 1) as Consumer<Throwable>)
                )
            }
            is DashboardEvent.RefreshStatistic.RefreshWeekStatistic -> {
                val statistic = enabledStatistic() ?: return
                addDisposable(
                    orderSummaryDateApi.fetchByDate(statistic.startMoment, event.page)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .doOnSubscribe(WeekStatisticConsumer(this, event, 0) as Consumer<Disposable>)
                        .subscribe({ byWeeks ->
                            updateEnabledStatistic { it.copy(statisticByWeeksState = StatisticByWeeksState.StatisticByWeeksSuccess(byWeeks)) }
                        }, WeekStatisticConsumer(this, event, 1) as Consumer<Throwable>)
                )
            }
            is DashboardEvent.RefreshStatistic.RefreshMonthStatistic -> {
                val statistic = enabledStatistic() ?: return
                addDisposable(
                    orderDetailsDateApi.fetchByDate(statistic.startMoment, event.page)
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .doOnSubscribe(MonthStatisticConsumer(this, event, 0) as Consumer<Disposable>)
                        .subscribe({ byMonths ->
                            updateEnabledStatistic { it.copy(statisticByMonthsState = StatisticByMonthsState.StatisticByMonthsSuccess(byMonths)) }
                        }, MonthStatisticConsumer(this, event, 1) as Consumer<Throwable>)
                )
            }
            // A personal goal's row: its screen, for the goal's id.
            is DashboardEvent.OpenGoal -> (event.goal as? LoyaltyProgram.Goal.Personal)?.let {
                navigationEvent.k(NavigationEvent.OpenGoalDetails(GoalListener.DormeTixBundle(goalId = it.goalId)))
            }
            // The chart's days, weeks or months tab.
            is DashboardEvent.ChangeAggregation -> updateEnabledStatistic { it.copy(aggregationType = event.aggregationType) }
            else -> Unit
        }
    }

    /**
     * On the first success state (the one before was not a success state), sends the number of
     * personal goals not yet read.
     */
    fun reportUnreadGoals(previousState: StatisticsScreenState?, newState: StatisticsScreenState?) {
        if (previousState is StatisticsScreenState.StatisticsSuccessState ||
            newState !is StatisticsScreenState.StatisticsSuccessState
        ) return
        val unreadGoalCount = newState.loyaltyPrograms
            .filterIsInstance<LoyaltyProgram.Goal.Personal>()
            .count { !it.hasRead }
        navigationEvent.k(NavigationEvent.PersonalGoalsAreFistTimeLoaded(unreadGoalCount))
    }

    private fun enabledStatistic(): StatisticsScreenState.StatisticState.StatisticEnabled? =
        (stateLiveData.d() as? StatisticsScreenState.StatisticsSuccessState)?.statisticState
            as? StatisticsScreenState.StatisticState.StatisticEnabled

    private fun updateEnabledStatistic(
        update: (StatisticsScreenState.StatisticState.StatisticEnabled) -> StatisticsScreenState.StatisticState.StatisticEnabled
    ) {
        updateSuccessState { state ->
            val statistic = state.statisticState as? StatisticsScreenState.StatisticState.StatisticEnabled
            if (statistic == null) state else state.copy(statisticState = update(statistic))
        }
    }

    private fun updateSuccessState(
        update: (StatisticsScreenState.StatisticsSuccessState) -> StatisticsScreenState.StatisticsSuccessState
    ) {
        val successState = stateLiveData.d() as? StatisticsScreenState.StatisticsSuccessState ?: return
        stateLiveData.k(update(successState))
        reportUnreadGoals(successState, stateLiveData.d())
    }
}
