package di

import app.events.DriverNotifier
import app.filter.FilterController
import balance.BalanceProblemsHelper
import consumers.ValueConsumer
import data.DataRepository
import io.reactivex.Observable
import motivation.BlockingByMotivationUseCase

/**
 * What the driver session is built with where the class that does the job is not in the graph yet:
 * the notifier it posts the new-mail notification with (app.events.DriverNotifier, whose own
 * collaborators are not in the graph), the blocking data (app.blocking3.BlockingDataRepository, not
 * in the build: until it is, the blocked flag never changes), the low-motivation block the response
 * handler starts (app.blocking4.BlockingTimer, which needs app.LoggingErrorConsumer), and the new-mail count listener, the
 * driver's phone subject and the data repository, which no class in the tree implements yet (the
 * session only hands them values, so here they take none).
 */
internal object PendingSessionCollaborators : dj.a_2<DriverNotifier>, FilterController, BalanceProblemsHelper,
    ValueConsumer<String?>, DataRepository, BlockingByMotivationUseCase {
    override fun get(): DriverNotifier = TODO("app.events.DriverNotifier's collaborators are not in the graph yet")
    override fun observeLoading(): Observable<Boolean> = Observable.never()
    override fun observeFilters() = TODO("app.blocking3.BlockingDataRepository is not in the build")
    override fun applyFilter(filter: blocking.BlockingData) = TODO("app.blocking3.BlockingDataRepository is not in the build")
    override fun observeSelection() = TODO("app.blocking3.BlockingDataRepository is not in the build")
    override fun observeRefresh() = TODO("app.blocking3.BlockingDataRepository is not in the build")
    override fun clearSelection() = TODO("app.blocking3.BlockingDataRepository is not in the build")
    override fun onChanged(count: Int) {}
    override fun accept(value: String?) {}
    override fun refresh() = TODO("app.blocking4.BlockingTimer is not in the build")
    override fun setBlockedUntil(unblockAtMs: Long) = TODO("app.blocking4.BlockingTimer is not in the build")
    override fun observe() = TODO("app.blocking4.BlockingTimer is not in the build")
    override fun clear() = TODO("app.blocking4.BlockingTimer is not in the build")
}
