package di

import android.content.Context
import android.content.Intent
import app.lookup2.Searcher
import app.lookup2.TitleProvider
import app.model.OrderModel
import app.navigation.callbacks.IntentLauncher
import app.paymentfailed.di.PaymentFailedComponent
import app.required.AppRequiredData
import app.required.AppRequiredDataProvider
import app.security.SecurityApi
import auth.AuthPreferenceUseCase
import authdomain.LogoutFromAuthUseCase
import driver.contracts.RequestFactory
import logout.ObserveLogOutUseCase
import ru.zennomex.security.network.SubmitCode

/**
 * What the auth screens are built with where the class that does the job is not in the build yet:
 * the device id the auth screen waits for (app.session.data.DeviceIdProvider), the push token and
 * advertising id store (app.session.data.AuthTokenRepository), the signed-in driver's data
 * (driverinfo.DriverInfoLoader), the step that stores the auth token (app.session.wiring.DriverTokenExecutor),
 * the required data (app.required.AppRequiredDataRepository), the security library
 * (app.security2.SecurityDiagnosticsCollector), the session's text (session.SessionText), the support link and the permission interactors
 * (permissions.NotificationPermissionChecker, app.permission3.LocationPermissionHandler); and the
 * logout signal and logout, which no class implements yet. Each is replaced by its class when that
 * comes in.
 */
internal object PendingAuthCollaborators : ObserveLogOutUseCase, LogoutFromAuthUseCase, Searcher, TitleProvider,
    PaymentFailedComponent, RequestFactory, OrderModel, SecurityApi, AuthPreferenceUseCase, IntentLauncher,
    AppRequiredDataProvider, app.broadcast.TextSource {
    override var text: String
        get() = TODO("session.SessionText is not in the build")
        set(value) = TODO("session.SessionText is not in the build")
    override fun observe(): lj.o_2<Unit> = lj.o_2.of(io.reactivex.Observable.never())
    override fun logOut() {}
    override fun execute(query: String) = TODO("driverinfo.DriverInfoLoader is not in the build")
    /** The device id never comes: the auth screen waits. */
    override fun loadTitle(activity: android.app.Activity): io.reactivex.Single<String> = io.reactivex.Single.never()
    override val orderRouter get() = TODO("no class implements ChangeRequestFactory for the auth screens yet")
    override val orderFlow: RequestFactory get() = this
    override val orderStore: OrderModel get() = this
    override val orderDependencies get() = TODO("no class implements StringPredicate for the auth screens yet")
    override fun request(permission: String, forDrivingOnly: Boolean) = TODO("app.permission3.LocationPermissionHandler is not in the build")
    override fun isAvailable() = false
    override fun requestAll() = TODO("app.permission3.LocationPermissionHandler is not in the build")
    override fun getOrder() = TODO("permissions.NotificationPermissionChecker is not in the build")
    override val isLoaded get() = false
    override fun start() {}
    override fun stop() {}
    override fun warmUp(iAmTested: Boolean) {}
    override fun collectDiagnostics(needEncryptData: Boolean) = TODO("app.security2.SecurityDiagnosticsCollector is not in the build")
    override fun driverAppLogin(code: SubmitCode, deviceToken: String) = TODO("app.security2.SecurityDiagnosticsCollector is not in the build")
    override fun getToken() = TODO("app.session.data.AuthTokenRepository is not in the build")
    override fun setToken(token: String) = TODO("app.session.data.AuthTokenRepository is not in the build")
    override fun getAdvertisingId() = TODO("app.session.data.AuthTokenRepository is not in the build")
    override fun launch(context: Context, intent: Intent?) = TODO("no class opens the support link for the auth screens yet")
    override fun load(): lj.w_2<AppRequiredData> = TODO("app.required.AppRequiredDataRepository is not in the build")

    /** The step that stores the auth token. */
    val tokenStep = object : app.order.data.RequestExecutor {
        override fun execute(tag: String): lj.a_2 = TODO("app.session.wiring.DriverTokenExecutor is not in the build")
    }
}
