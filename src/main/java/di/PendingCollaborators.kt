package di

import android.util.Log
import app.advertising.AdvertisingIdProvider
import app.background.RemoteConfigSettings
import app.inject2.LogLifecycle
import driver.contracts.RefreshCallback
import host.HostScreen
import io.reactivex.rxjava3.core.Single
import logger.Logger2
import snapshot.Snapshot

/**
 * What the infrastructure initializer is built with where the class that does the job is not in the
 * build yet: the host screen (app.component2.AppComponentImpl), the log upload (app.inject2.LogStarter),
 * the permission service start (app.permission3.PermissionServiceStarter, which needs a
 * ServiceController) and the advertising ID (app.advertising.PlayServicesGatewayImpl), and the
 * snapshot and remote config, which no class implements yet. The initializer only
 * keeps them; each is replaced by its class when that comes in. AutostartPermissionCheck stands for
 * that ServiceController (app.provider2.AutostartPermissionChecker) where the autostart dialog's flow stops it.
 */
internal object PendingCollaborators : HostScreen, LogLifecycle, RefreshCallback, AdvertisingIdProvider,
    Snapshot, RemoteConfigSettings {
    override val navigation get() = TODO("app.component2.AppComponentImpl is not in the build")
    override val overlay get() = TODO("app.component2.AppComponentImpl is not in the build")
    override val dialogHost get() = TODO("app.component2.AppComponentImpl is not in the build")
    override fun dismiss() {}
    override fun start() {}
    override fun onRefresh() {}
    override fun getAdvertisingId(): Single<String> =
        Single.error(UnsupportedOperationException("PlayServicesGatewayImpl is not in the build"))

    /** The autostart permission check: never runs, so it never asks for the permission. */
    object AutostartPermissionCheck : lifecycle.ServiceController {
        override fun stop() {}
        override fun observeRunning(): lj.o_2<Boolean> = lj.o_2.Q(false)
        override fun start() {}
    }
}

/** The log's Android sink: each line goes to the system log under its tag. */
internal object LogcatSink : Logger2.Sink() {
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        Log.println(priority, tag ?: "App", if (t == null) message else message + "\n" + Log.getStackTraceString(t))
    }
}

/** The tariffs screen's list until app.evlavo.TariffListLoader is in the build: its load fails (the screen's error). */
internal object PendingTariffList : app.evlavo.TariffList {
    override fun hasMultipleTariffs() = false
    override fun load(): lj.o_2<List<app.model2.TariffItem>> = lj.o_2.of(
        io.reactivex.Observable.error(UnsupportedOperationException("app.evlavo.TariffListLoader is not in the build")))
}
