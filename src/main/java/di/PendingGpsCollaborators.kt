package di

import api.contract.Clearable
import api.contract.Refreshable
import app.driver.DelayedState
import app.driver.DialogView
import app.driver.RetryState
import app.pipeline2.ProviderHolder
import app.sydeza.SydeZaRepository
import lifecycle.listeners.LifecycleListener

/**
 * What GpsPackService (job 30) is injected with where the class that does the job is not in the build
 * yet: its two presenters, the web socket's message router (app.driver.WsMessageRouter, the RetryState)
 * and the coordinate sender (app.driver.GpsPackPresenter, the DelayedState), and the support logs' upload
 * repository, log upload and refresh/clear/lifecycle hooks, which no class in the build implements yet.
 * They do nothing: the service runs in the foreground, and sends no location until those come in.
 */
internal object PendingGpsCollaborators : RetryState, DelayedState, Refreshable, Clearable, SydeZaRepository,
    ProviderHolder, LifecycleListener {
    override fun getRetryDelay(): Int? = null
    override fun getDelay(): Int? = null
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

/**
 * The offline location worker's presenter (app.task.WebsocketSyncController, not in the build yet): the worker
 * attaches to it and starts it, and it sends nothing until that class comes in.
 */
internal object PendingOfflineLocationPresenter : app.task.TariffEventSource {
    override fun attachView(v: app.lifecycle2.MvpView) {}
    override fun detachView() {}
    override fun detachView(v: app.lifecycle2.MvpView) {}
    override fun onPause() {}
    override fun onStart() {}
    override fun onStop() {}
}
