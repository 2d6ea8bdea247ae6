/*
 * Sets up the application process: only in the main process does it build the dependency graph by
 * hand, inject the fields below into itself and start app-wide services. onCreate first decides
 * whether the process is isolated or named other than the package, and such processes get only
 * super.onCreate(). In the main process the feature components are built in dependency order,
 * wired back into the core through holders, and wrapped in ApplicationComponentImpl, whose inject
 * fills the @Inject fields before startup reads them. The rest of startup subscribes Rx streams,
 * prepares WebView and the Galvenor SDK, and exposes the graph through appComponent,
 * getApplicationComponent and the static getLegacyComponent.
 */
package app

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Build
import android.os.Process
import android.webkit.WebView
import androidx.camera.core.i_2
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import androidx.work.Configuration
import driver.session.ActionLogger as ActionLogManager
import actionlog.ActionLogger
import analytics.Analytics
import appearance.ThemeManager
import app.errorlog.TaskRunnable as InfrastructureInitAction
import appinit.SyncErrorConsumer
import appinit.SyncEventConsumer
import appprocess.ProcessLifecycleWatcher
import appstate.AppStateRepository
import balance.BalanceComponent
import calls.CallsComponent
import callbacks.RobotLifecycleCallbacks
import chat.ChatComponent
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.GalvenorConfiguration
import com.bumptech.glide.load.engine.q_2
import com.google.firebase.FirebaseApp
import com.google.gson.Gson
import app.data.DriverSettings as ApplicationConfig
import core.CoreModule
import crash.CrashReporter
import data.DataModule
import deeplink.DeepLinkRouter
import ru.zennomex.driver.core.di.dependency.ComponentRegistry
import app.di26.HasComponentDependencies
import di.ApplicationComponent
import di.ApplicationComponentImpl
import di.ApplicationProvider
import di.BalanceDependenciesAdapter
import di.CallsDependenciesAdapter
import di.ChatDependenciesAdapter
import di.CoreComponent
import app.di11.DriverAppComponent
import app.di11.DriverBaseApplication
import app.di11.FeatureModule
import di.LocationDependenciesAdapter
import di.MapDependenciesAdapter
import di.NetworkDependenciesAdapter
import di.OrderDependenciesAdapter
import di.OrderModule
import di.PaymentDependenciesAdapter
import di.RatingDependenciesAdapter
import di.StatsDependenciesAdapter
import di.UiDependenciesAdapter
import errors.LogErrorConsumer
import features.FeatureToggles
import io.reactivex.Completable
import io.reactivex.Observable
import java.util.Objects
import javax.inject.Inject
import javax.inject.Provider
import location.LocationComponent
import app.inject2.ActionLogger as ActionLogs
import map.MapComponent
import monitoring.NetworkMonitor
import navigation.Navigator
import network.NetworkComponent
import notifications.NotificationController
import order.OrderComponent
import payment.PaymentComponent
import platform.PlatformModule
import preferences.AppPreferences
import profile.ProfileModule
import rating.RatingComponent
import retry.RetryStrategies
import robot.ObserveRobotUseCase
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderModule
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializer
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl
import ru.zennomex.driver.screen.web.WebInstancesModule
import schedulers.SchedulerProvider
import screens.PrimaryScreensPriorityManager
import services.ServiceModule
import session.SessionManager
import settings.SettingsRepository
import startup.StartupInitializer
import stats.StatsComponent
import support.SupportModule
import sync.SyncManager
import app.ui.ThemeUtils
import timber.log.Timber
import ui.UiComponent
import updates.ObserveUpdatesUseCase
import work.AppWorkerFactory

/**
 * Acts as the Android Application and as the source of the graph: HasComponentDependencies and
 * HasAndroidInjector hand out parts of applicationComponent, and Configuration.Provider gives
 * WorkManager its configuration when it initializes on demand.
 */
open class App : DriverBaseApplication(), HasComponentDependencies<Any?>, Configuration.Provider,
    ru.zennomex.driver.App, dagger.android.HasAndroidInjector {

    /** The injector of the screens dagger.android injects (the profile screens), from the graph. */
    override fun androidInjector(): dagger.android.AndroidInjector<Any> = (applicationComponent as ApplicationComponentImpl).androidInjector

    companion object {
        /**
         * Set in onCreate to applicationContext, and only in the main process; reading it earlier,
         * or in any other process, throws because it is lateinit.
         */
        lateinit var appContext: Context

        /**
         * Casts appContext to App, so it works only after the main process's onCreate has set
         * appContext; before that, or in another process, it throws.
         */
        @Deprecated(message = "")
        @JvmStatic
        fun getLegacyComponent(): LegacyComponent {
            return (appContext as App).legacyComponent
        }
    }

    @Inject
    lateinit var observeUpdatesUseCase: ObserveUpdatesUseCase

    @Inject
    lateinit var crashReporter: CrashReporter

    @Inject
    lateinit var serviceModule: ServiceModule

    @Inject
    lateinit var infrastructureInitializer: ApplicationInfrastructureInitializer

    @Inject
    lateinit var actionLogManager: ActionLogManager

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var deepLinkRouter: DeepLinkRouter

    @Inject
    lateinit var primaryScreensPriorityManager: PrimaryScreensPriorityManager

    @Inject
    lateinit var startupInitializer: StartupInitializer

    @Inject
    lateinit var networkMonitor: NetworkMonitor

    /**
     * Null until onCreate builds the graph, and stays null in non-main processes;
     * androidInjector() and the last two calls in onCreate cast it to ApplicationComponentImpl.
     */
    var applicationComponent: ApplicationComponent? = null

    /** The application component; throws outside the main process, where none is built. */
    override val appComponent: DriverAppComponent
        get() = applicationComponent as DriverAppComponent

    @Inject
    lateinit var injector: ComponentRegistry

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var themeManager: ThemeManager

    // Named apart from the static getLegacyComponent() above, which the JVM would not tell apart.
    @Inject
    @get:JvmName("legacyComponent")
    lateinit var legacyComponent: LegacyComponent

    @Inject
    lateinit var settingsRepository: SettingsRepository

    @Inject
    lateinit var applicationConfig: ApplicationConfig

    @Inject
    lateinit var analytics: Analytics

    @Inject
    lateinit var textUpdates: Observable<String>

    @Inject
    lateinit var appStateRepository: AppStateRepository

    @Inject
    lateinit var sessionManager: SessionManager

    /**
     * Injected as a Provider of Any; onCreate calls get() once and casts the result to
     * ActivityLifecycleCallbacks, so a binding of another type fails there with
     * ClassCastException.
     */
    @Inject
    lateinit var lifecycleCallbacks: Provider<Any>

    @Inject
    lateinit var actionLoggerProvider: Provider<ActionLogger>

    @Inject
    lateinit var schedulerProvider: SchedulerProvider

    @Inject
    lateinit var notificationController: NotificationController

    @Inject
    lateinit var observeRobotUseCase: ObserveRobotUseCase

    @Inject
    lateinit var syncManager: SyncManager

    @Inject
    lateinit var processLifecycleWatcher: ProcessLifecycleWatcher

    @Inject
    lateinit var featureToggles: FeatureToggles

    /**
     * Becomes true right after component.inject(this) in the main process and stays false in every
     * other process.
     */
    var ready: Boolean = false

    override fun isReady(): Boolean {
        return ready
    }

    /**
     * MultiDex.install must run here, after super so the base context exists, and before onCreate
     * loads any class from a secondary dex file.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun getApplicationComponent(): Any? {
        return applicationComponent
    }

    override fun getComponentRegistry(): ComponentRegistry {
        return injector
    }

    /**
     * Builds a fresh Configuration on each read; AppWorkerFactory creates the workers WorkManager
     * runs.
     */
    override val workManagerConfiguration: Configuration get() {
        val builder = Configuration.Builder()
        builder.setWorkerFactory(AppWorkerFactory())
        return builder.build()
    }

    override fun onCreate() {
        // Process.isIsolated exists from API 28; below that, a SecurityException from the
        // running-process query is taken as the sign of isolation, and a normal return as its
        // absence.
        val isIsolated = if (Build.VERSION.SDK_INT >= 28) {
            Process.isIsolated()
        } else {
            try {
                (getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
                false
            } catch (e: SecurityException) {
                // isolated processes are not allowed to query running processes
                true
            }
        }
        val isMainProcess = if (isIsolated) {
            false
        } else {
            // Below API 28 the name comes from the running-process entry whose pid matches this
            // one; if the manager, the list or a matching entry is missing, processName is null
            // and the process counts as not main.
            val processName = if (Build.VERSION.SDK_INT >= 28) {
                Application.getProcessName()
            } else {
                (getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.let { manager ->
                    val myPid = Process.myPid()
                    manager.runningAppProcesses
                        ?.firstOrNull { it.pid == myPid }
                        ?.processName
                }
            }
            // The main process is named after the package; extra processes declared with
            // android:process get names such as package:suffix and so fail this check.
            packageName == processName
        }

        // The dependency graph is built and injected only in the main process
        if (isMainProcess) {
            // Firebase's init provider sets up the default app before onCreate; where no provider
            // ran first (Robolectric starts none), it is set up here from the same resources.
            FirebaseApp.initializeApp(this)
            val resources = resources
            // Components are built in dependency order: each adapter receives only components
            // already created, e.g. the stats adapter takes balanceComponent, so BalanceComponent
            // must be built before StatsComponent.
            val coreComponent = CoreComponent(CoreModule(3), DataModule(12), ServiceModule(6), q_2(12), q_2(18),
                i_2(13), this, this, null)
            val networkComponent = NetworkComponent(NetworkDependenciesAdapter(coreComponent), null)
            val applicationProvider = ApplicationProvider(this)
            val analytics = coreComponent.analytics()
            val uiDependencies = UiDependenciesAdapter(coreComponent, networkComponent, this, applicationProvider)
            val uiComponent = UiComponent(DataModule(10), i_2(11), i_2(12), ActiveOrderModule(10), DataModule(11),
                q_2(11), resources, analytics, uiDependencies, null)
            // Late bindings that close the cycles between the core and the feature components
            coreComponent.uiApiHolder.get().value = uiComponent.uiApi()
            coreComponent.uiServiceHolder.get().value = uiComponent.uiServiceProvider.get()
            coreComponent.uiRepositoryHolder.get().value = uiComponent.uiRepositoryProvider.get()
            val locationComponent = LocationComponent(LocationDependenciesAdapter(uiComponent, coreComponent), null)
            val mapComponent = MapComponent(MapDependenciesAdapter(coreComponent, uiComponent), null)
            val orderComponent = OrderComponent(
                OrderDependenciesAdapter(mapComponent, locationComponent, coreComponent, networkComponent),
                OrderModule(), null)
            // The order API reaches the core the same way, only after OrderComponent exists, since
            // the order adapter itself needs coreComponent.
            coreComponent.orderApiHolder.get().value = orderComponent.orderApi()
            val paymentComponent = PaymentComponent(PaymentDependenciesAdapter(coreComponent), null)
            val chatComponent = ChatComponent(i_2(19), ChatDependenciesAdapter(coreComponent), null)
            val balanceComponent = BalanceComponent(BalanceDependenciesAdapter(coreComponent, uiComponent), null)
            val statsComponent = StatsComponent(
                StatsDependenciesAdapter(coreComponent, balanceComponent, uiComponent), null)
            val ratingComponent = RatingComponent(RatingDependenciesAdapter(coreComponent, uiComponent), null)
            val callsComponent = CallsComponent(
                CallsDependenciesAdapter(coreComponent, this, applicationProvider, uiComponent), null)
            val component = ApplicationComponentImpl(q_2(19), SupportModule(), FeatureModule(), ServiceModule(6),
                CoreModule(5), ProfileModule(), q_2(15), PlatformModule(5), ServiceModule(8), ServiceModule(11),
                ServiceModule(9), WebInstancesModule(), uiComponent, coreComponent, orderComponent,
                locationComponent, networkComponent, paymentComponent, chatComponent, ratingComponent,
                statsComponent, balanceComponent, callsComponent, this, null)
            // Assigned before inject(this), and ready is set after it, so ready being true means
            // both the graph and the injected fields are in place.
            applicationComponent = component
            component.inject(this)
            ready = true
        }
        // super.onCreate() runs in every process, and in the main one only after the graph is
        // injected; other processes return right after it.
        super.onCreate()
        if (!isMainProcess) return

        appContext = applicationContext

        registerActivityLifecycleCallbacks(lifecycleCallbacks.get() as Application.ActivityLifecycleCallbacks)

        startupInitializer.initialize()
        // Reading the lateinit property throws UninitializedPropertyAccessException if injection
        // did not set it, so startup stops here rather than later.
        Objects.requireNonNull(serviceModule)

        // Copies resources and injected objects into ActionLogs' static fields; this can only
        // follow component.inject(this), which supplies them.
        ActionLogs.resources = resources
        ActionLogs.actionLogManager = actionLogManager
        ActionLogs.applicationConfig = applicationConfig
        ActionLogs.gson = gson

        if (!appPreferences.getBoolean("is_first_launch")) {
            appPreferences.putBoolean("is_first_launch", true)
        }

        // init() runs before theme() is read, and the theme is applied in Application.onCreate,
        // before any activity is created.
        themeManager.init()
        ThemeUtils.apply(themeManager.theme())

        // Cast to the Impl to reach its schedulerProvider; the work runs on the io scheduler, an
        // error is logged by LogErrorConsumer and then turned into completion, and the returned
        // Disposable is not kept.
        val initializer = infrastructureInitializer as ApplicationInfrastructureInitializerImpl
        Completable.fromAction(InfrastructureInitAction(initializer))
            .subscribeOn(initializer.schedulerProvider.io())
            .doOnError(LogErrorConsumer)
            .onErrorComplete()
            .subscribe()

        registerActivityLifecycleCallbacks(
            RobotLifecycleCallbacks(this, observeRobotUseCase, primaryScreensPriorityManager, schedulerProvider))

        textUpdates.subscribe(AppEventConsumer(this, 0), TextUpdatesErrorConsumer)

        // With subscribeOn only and no observeOn, AppStateConsumer runs on whatever thread the
        // state stream emits on, not necessarily main.
        appStateRepository.observeState()
            .subscribeOn(schedulerProvider.io())
            .subscribe(AppStateConsumer(this), AppStateErrorConsumer)

        // Unlike the state stream, sync events are moved to the main thread before
        // SyncEventConsumer sees them.
        syncManager.observe()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.main())
            .subscribe(SyncEventConsumer, SyncErrorConsumer)

        // Each update passes UpdateFilter and UpdateMapper off the main thread and reaches
        // AppEventConsumer on main; an error goes through UpdateErrorConsumer first, then
        // retryWhen with RetryStrategies decides whether to resubscribe to the whole chain.
        observeUpdatesUseCase.invoke()
            .subscribeOn(schedulerProvider.io())
            .filter(UpdateFilter(this))
            .map(UpdateMapper)
            .observeOn(schedulerProvider.main())
            .doOnNext(AppEventConsumer(this, 1))
            .doOnError(UpdateErrorConsumer)
            .retryWhen(RetryStrategies.create())
            .subscribe()

        // ProcessLifecycleOwner reports app-wide foreground and background changes, with a short
        // delay on stop, so the watcher sees process-level rather than per-activity events.
        ProcessLifecycleOwner.get().lifecycle.addObserver(processLifecycleWatcher)

        try {
            // setDataDirectorySuffix must be called before the first WebView in the process is
            // created, hence before WebView(this); the suffix is this process's name.
            if (Build.VERSION.SDK_INT >= 28) {
                WebView.setDataDirectorySuffix(Application.getProcessName())
            }
            // Creating one WebView loads the WebView provider; if it is missing or broken the
            // constructor throws, the error is logged, and startup goes on.
            WebView(this)
            WebView.setWebContentsDebuggingEnabled(false)
        } catch (e: Exception) {
            Timber.e(IllegalStateException("WebView not found"))
        }

        // The SDK is initialized before subscribeDeviceUuid, which registers a DeviceUuidCallback
        // bound to this app.
        val configuration = GalvenorConfiguration.Builder(this, "api.galvenor.ru", "GALVENOR_ENDPOINT_ID")
            .subscribeCustomerIfCreated(true)
            .build()
        Galvenor.init(this, configuration)
        Galvenor.subscribeDeviceUuid(DeviceUuidCallback(this))
        // The fuel SDK starts with the application, as the analytics SDK above does.
        (applicationComponent as ApplicationComponentImpl).startFuelSdk()
        // The map SDK starts with the application too: its map views read its context.
        (applicationComponent as ApplicationComponentImpl).mapContextProvider.getContext()
    }

    /**
     * Android calls onTerminate only in emulated processes, never on production devices, so this
     * log does not appear on real devices.
     */
    override fun onTerminate() {
        super.onTerminate()
        Timber.i(":: App is Terminated")
    }
}
