package di

import api.contract.Clearable
import api.contract.Refreshable
import app.driver.DialogView
import app.driver.RetryState
import app.pipeline2.ProviderHolder
import app.sydeza.SydeZaRepository
import lifecycle.listeners.LifecycleListener

/**
 * What GpsPackService (job 30) is injected with where the class that does the job is not built by the graph or not in
 * the tree: the web socket's message router (app.driver.WsMessageRouter, the RetryState, not built yet), the support
 * logs' upload repository, log upload and refresh/clear/lifecycle hooks, which no class in the build implements yet;
 * and, for the coordinate sender (app.driver.GpsPackPresenter), the tracker controller (TrackerLocationController:
 * app.tracker.handlers.TrackerLocationControllerImpl needs the tracker socket's connections, which the graph does not
 * build, and nothing in the tree starts its location subscription; no status, no cached robot value) and whether the
 * new offer manager is on (app.availability.Availability, which no class implements: off, so a GPS pack's offer goes
 * to the offer queue). They do nothing.
 */
internal object PendingGpsCollaborators : RetryState, Refreshable, Clearable, SydeZaRepository,
    ProviderHolder, LifecycleListener, app.tracker.handlers.TrackerLocationController, app.availability.Availability {
    override fun getRetryDelay(): Int? = null
    override fun observeConnected(): lj.w_2<Boolean> = lj.w_2.p(false)
    override fun getCachedRobotValue(): Int? = null
    override fun observeLocationType(): lj.o_2<location2.LocationStatus> = lj.o_2.of(io.reactivex.Observable.never())
    override fun getState(): location2.LocationStatus? = null
    override fun dispose() {}
    override fun isAvailable(): Boolean = false
    override fun clearItems() {}
    override fun showItems(view: DialogView) {}
    override fun attachView(v: DialogView) {}
    override fun detachView() {}
    override fun detachView(v: DialogView) {}
    override fun onPause() {}
    override fun onStart() {}
    override fun onStop() {}
    override fun refresh() {}
    override fun clear() {}
    override fun start() {}
    override fun stop() {}
    override fun uploadLogs() {}
    override fun provide(): nj.b_2 = nj.b_2.of(io.reactivex.disposables.Disposables.disposed())
}

