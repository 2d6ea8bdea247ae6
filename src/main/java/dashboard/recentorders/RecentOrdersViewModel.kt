/*
 * Loads order statistics for a filter and publishes the screen state: state starts at Loading, and
 * each loadStatistic call sets Loading again, then Content with the fetched period, or
 * Error.Unknown on failure.
 */
package dashboard.recentorders

import androidx.lifecycle.v_2
import app.history.api.OrderDetailsSource
import app.rx.Disposable
import base.viewmodel.BaseViewModel
import schedulers.SchedulerProvider

class RecentOrdersViewModel(
    private val schedulerProvider: SchedulerProvider,
    private val getPeriodStatisticUseCase: OrderDetailsSource,
) : BaseViewModel() {

    private var disposable: Disposable? = null

    val state: v_2<RecentOrdersViewState> = v_2<RecentOrdersViewState>(RecentOrdersViewState.Loading)

    fun loadStatistic(state: DashboardState) {
        // Any DashboardState other than Content fails here with ClassCastException.
        state as DashboardState.Content
        this.state.k(RecentOrdersViewState.Loading)
        // The previous request is disposed before a new one is stored, so only the latest is kept.
        disposable?.dispose()
        disposable = getPeriodStatisticUseCase
            .fetchDetails(state.data)
            .z(schedulerProvider.newThread())
            .r(
                schedulerProvider.trampoline()
            ).x(
                { statistic -> this.state.k(RecentOrdersViewState.Content(statistic)) },
                { this.state.k(RecentOrdersViewState.Error.Unknown) },
            )
    }


}
