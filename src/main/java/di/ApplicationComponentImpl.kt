package di

import actionlog.ActionLogger
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.App
import app.analytics5.EventSink
import app.broadcast.IntentReceiver
import app.data.ProgressSource
import payment.requisites.RequisitesPreferences
import payment.requisites.RequisitesRepository
import app.events.DriverNotifier
import orderflow.OfferReserver
import activeorder.data.GetActiveOrderIdFlowUseCaseImpl
import activeorder3.ActiveOrderChecker
import app.RobotStatusManager
import app.auth2.AuthDataSource
import app.location3.LocationTracker
import app.truetime.NtpTimeSource
import app.orderoffer.log.OrderCanceledLogImpl
import app.orders.viewed.ViewedOrdersFacade
import app.pipeline2.Converter
import app.repository3.ChatRepositoryHolder
import app.repository3.DocumentRepositoryHolder
import app.repository3.OrderRepositoryHolder
import app.repository3.PaymentRepositoryHolder
import app.repository3.ProfileRepositoryHolder
import app.repository3.ReceiptRepositoryHolder
import app.repository3.RouteRepositoryHolder
import app.repository3.SettingsRepositoryHolder
import app.repository3.TariffRepositoryHolder
import app.request.OrderRepository
import app.rx.retrofit.RxCallAdapterFactory
import api.logs.OrderApi
import driver.session.OrderOfferManager
import ru.zennomex.driver.screen.order.offer.OrderOfferActivity
import ru.zennomex.driver.screen.order.offer.OrderOfferViewModel
import ru.zennomex.driver.service.time_sync.TrueTimeSyncService
import app.wilhelm.navigation.ActiveOrderNavigator
import app.orderoffer.OrderOfferLoggerImpl
import location3.LocationProvider
import offerdi.OrderOfferDependencies
import preferences.AppPreferences
import restart.RestartFilter
import robot.RobotStateStream
import app.features4.FeatureFlags
import app.common.CommonDependencies
import app.blocking.di.PriroVioDependencies
import application.ApplicationDependencies
import push.PushTokens
import solnefen.SplashComponentDependencies
import app.LegacyComponent
import app.account.AccountComponent
import app.account.AccountLocalStorageImpl
import app.api.driver.DriverApi
import app.provider.DriverAccountMapper
import config.ConfigConstants
import config.CombinedConfig
import config.DefaultConfig
import config.ConfigModule
import config.RemoteConfig as RemoteConfigValues
import core.ApiConfig
import driver.account.DriverAccountRepository
import rating.repository.RatingRepositoryImpl
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import app.di11.DriverAppComponent
import app.di11.DriverAppDependencies
import analytics4.Tracker
import com.google.gson.Gson
import driver.session.BannerHost
import driver.session.DriverSessionManager
import account.AccountRepository
import app.driver.gateway.ServiceHolder
import app.driverinfo.DriverInfoAnketaChecker
import app.lookup2.Availability
import app.navigation4.Navigable
import app.session.wiring.DriverInfoAdapter
import driver.session.ResponseHandler
import app.settings.AppSettings
import app.order5.NavigationAppsViewModel
import javax.inject.Provider
import app.di11.FeatureModule
import app.di.serialization.SplashNavigator
import app.di.serialization.StartWithIntentNavigator
import app.di.serialization.WilhelmNavigator
import app.intent.IntentLauncher
import app.navigation.callbacks.ScreenNavigator
import app.navigation.contract.NavigatorLauncher
import driver.profiles.ui.ProfileNavigator
import navigation.ProfileRouter
import app.GeneralHolder
import app.di11.AppSettingsStore
import app.di11.EmptyHolder
import app.factory2.DriverSettings
import app.factory2.GeneralSettings
import app.factory2.SettingsStore
import app.factory2.UrlSettings
import app.prefs.SharedPreferencesStorage
import app.ui.texts.ResourceLocalizedTexts
import appearance.ThemeManager
import appprocess.ProcessLifecycleWatcher
import balance.BalanceComponent
import calls.CallsComponent
import chat.ChatComponent
import chat.navigation.DispatcherChatNavigator
import chat.navigation.RiderChatNavigator
import com.bumptech.glide.load.engine.q_2
import core.CoreModule
import crash.CrashReporter
import deeplink.DeepLinkRouter
import features.FeatureToggles
import location.LocationComponent
import monitoring.NetworkMonitor
import navigation.Navigator
import navigation.NavigationStarter
import navigation.YandexRedirectTracker
import navigation.YandexNavigationAppsManagerProxy
import storage.SettingsStorage
import network.NetworkComponent
import notifications.NotificationController
import order.OrderComponent
import order.OrderStatusSource
import order.imgoing.OrderStatusMapper as OrderStageMapper
import order.execution.OrderExecutor
import order.imgoing.ImGoingAnalytics
import permissions.CheckPermissionUseCase
import permissions.NotificationPermissionChecker
import location.source2.LocationStreamDelegate
import payment.PaymentComponent
import platform.PlatformModule
import profile.ProfileModule
import rating.RatingComponent
import robot.ObserveRobotUseCase
import dependency.ComponentDependencies
import ru.zennomex.driver.core.di.dependency.ComponentRegistry
import ru.zennomex.driver.initializer.ApplicationInfrastructureInitializerImpl
import ru.zennomex.driver.screen.web.WebInstancesModule
import schedulers.SchedulerProvider
import screens.PrimaryScreensPriorityManager
import services.ServiceModule
import session.SessionManager
import settings.SettingsRepository
import settings.send.SendSettingsDependencies
import startup.StartupInitializer
import stats.StatsComponent
import support.SupportModule
import sync.SyncManager
import ui.UiComponent
import app.blocking4.BlockingFlagSourceImpl
import app.driver.support.ValueSetterAdapter
import app.error.ErrorStateHolder
import app.factory5.FlagWriterHolder
import app.repository.RepositoryHolder
import app.state.UiStateStoreImpl
import driver.repository.DriverRepositoryImpl
import driver.repository.DriverSink
import driver.repository.StateSink
import register.type.DataRegisterTypeMapper
import robot.RobotStateSetter
import robot3.RobotStateHolder
import activeorder.data.GetActiveOrderIdUseCaseImpl
import activeorder.data.OrderChangesAnalyticsMapper
import android.os.Build
import app.blocking4.BlockingDataSaver
import app.blocking4.BlockingTimer
import app.imageloading.ImageLoader
import app.orderoffer.log.OrderOfferLogImpl
import app.torch.Camera2TorchController
import app.torratec.CarReclassificationSubmitter
import app.feature.state.FeatureStateStore
import app.torch.LegacyTorchController
import driver.session.StringSetCache
import orderflow.RouteProvider
import restart.RestartDataHolder
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.PendingRequestStore
import location.launcher.LocationProviderLauncher
import location.source2.LocationFlowDelegate
import location.model.Location2
import location.model.LocationStatus
import location.provider.LocationProviderLauncherImpl

/**
 * The application component: the core and feature components App builds, and what App is
 * injected with. Features read it as DriverAppComponent and ComponentDependencies.
 */
class ApplicationComponentImpl(
    val accountModule: q_2,
    val supportModule: SupportModule,
    val featureModule: FeatureModule,
    val serviceModule: ServiceModule,
    val coreModule: CoreModule,
    val profileModule: ProfileModule,
    val settingsModule: q_2,
    val platformModule: PlatformModule,
    val workModule: ServiceModule,
    val notificationModule: ServiceModule,
    val locationServiceModule: ServiceModule,
    val webInstancesModule: WebInstancesModule,
    val ui: UiComponent,
    val core: CoreComponent,
    val order: OrderComponent,
    location: LocationComponent,
    val network: NetworkComponent,
    val payment: PaymentComponent,
    val chat: ChatComponent,
    val rating: RatingComponent,
    val stats: StatsComponent,
    val balance: BalanceComponent,
    val calls: CallsComponent,
    val application: Application,
    marker: Any?
) : DriverAppComponent(CoreDependencies(core)), ApplicationComponent, ComponentDependencies, AccountComponent,
    ApplicationDependencies, SplashComponentDependencies, CommonDependencies, app.work2.WorkerFactoriesSource,
    PriroVioDependencies, app.blocking.di.BlockingByMotivationDependencies, start.di.AppComponent, injection.AppComponent, Navigable,
    auth.di.AuthComponent, app.required.AppRequiredDataProvider, app.auth.verification.VerificationDependencies,
    app.countries.deps.CountriesDependencies, app.core.ActivityDependencies, app.messaging.MessagingDependencies,
    app.di11.SchedulerProviderOwner, OrderOfferDependencies, activity.ActivityDependencies, bottomsheet.DependencyComponent,
    app.drasaza.RejectReasonsDependencies, app.wilhelm.WilhelmDependencies, app.listeners.ListenerProvider,
    bottomnavigation.di.BottomNavigationDependencies,
    coredeps.CoreDependencies, app.blocking.deps.BlockingDependencies, logging.deps.LoggingDependencies,
    FuelDependencies, app.wiring2.SelfEmployedDependencies, app.dalvelix.FeatureComponent,
    app.features3.FeatureConfig, app.components.ComponentOwner, app.di15.AppComponent, app.navigation.view.NavigationView,
    app.di10.PermissionDialogDependencies, dsat.ui.DsatDependencies, app.glide.ImageLoaderComponent,
    app.tariff2.TariffsDependencies, app.base5.ComponentProvider, app.di18.AppDependencies, veldatra.AppComponent,
    app.demandmap.di.DemandMapDependencies, app.navigation.di.NavigatorDependencies, app.di12.ApplicationDependencies,
    app.di.mapcontrols.MapControlsDependencies,
    app.camera.di.CameraComponent,
    ru.zennomex.driver.feature.freightcontract.di.FreightContractDependencies,
    sf0.IssueDetailsDependencies,
    components.AppComponent,
    app.di10.AppComponent, documents.di.DocumentsDependencies, app.chat.registration.TorsaNoDependency,
    app.dependencies3.FeatureDependencies,
    photomoderationdi.PhotoModerationV2Dependencies,
    app.di26.ComponentDependencies, screen.dependencies.ScreenDependencies, qualitycarddi.GalviBexDependencies,
    activeorder.di.AppComponent, app.di2.SourceProvider, app.di.orders.OrdersComponent,
    app.documents.sms.di.SmsCodeDependencies, documentsdi.DocumentsBottomSheetDependencies, app.di17.ReportingDispatcher,
    mapdi.MapDependencies, appdi.SchedulersDependencies, logdi.SupportLogDependencies, app.di11.SessionComponent,
    app.ui.state.StateProvider, app.scene.ScreenDependencies, app.feature.di.MapDependencies {
    private val componentRegistry = ComponentRegistry()
    private val appStateRepository = core.appStateRepository
    /** The app's common preferences, which the settings groups are kept in. */
    override val keyValueStorage = SharedPreferencesStorage(core.context, "common_preferences")
    val generalSettings = GeneralSettings(keyValueStorage)
    /** The driver's stored values (token, ids, city) over the same preferences. */
    private val driverSettings = DriverSettings(keyValueStorage, object : app.order.flow.RouteConsumer {
        /** The registration status each driver-data load saves reaches the driver repository (the register type). */
        override fun consumeRoute(route: app.driver.profile2.ActiveOrderData) = driver.repository.RegistrationSink(driverRepository).consumeRoute(route)
    })
    /** The app's feature switches (the application's and the reject reasons sheet's). */
    private val featureToggles = FeatureToggles()

    override fun getAppContext(): Context = core.context

    override fun createLocationSync() = BannerHost(core.context, generalSettings)

    override fun createOrderStorage(): AppSettings = AppSettingsStore(EmptyHolder(), generalSettings)

    /** What CustomGlideModule puts in place of Glide's GlideUrl stream loader: the tree's HTTP one. */
    override fun getImageLoader(): com.bumptech.glide.load.model.ModelLoaderFactory<com.bumptech.glide.load.model.GlideUrl, java.io.InputStream> =
        app.image.loader.HttpGlideUrlLoader.HttpGlideUrlLoaderFactory()

    init {
        // The view models the screens build with viewModelStoreProvider.
        viewModels[NavigationAppsViewModel::class.java] = Provider { NavigationAppsViewModel(createLocationSync(), generalSettings) }
    }

    /** The V2 driver server's client (the server base URL a setting, see BaseUrl), made on first use. */
    private val driverServer by lazy {
        Retrofit.Builder().baseUrl(ConfigConstants.taxiservApiUrls.first().url)
            .addConverterFactory(GsonConverterFactory.create(core.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    /** The V2 driver API. */
    private val driverApi by lazy { driverServer.create(DriverApi::class.java) }

    /** The driver's account: the stored sign-in (the auth token) and the loaded profiles. */
    override val dependencies: DriverAccountRepository by lazy {
        DriverAccountRepository(driverApi, AccountLocalStorageImpl(driverSettings, generalSettings),
            DriverAccountMapper())
    }

    override fun schedulerProvider(): SchedulerProvider = core.schedulerProvider

    /** The signed-in driver's session (the logs read its bank id), made once on first use. */
    val sessionManager: Provider<DriverSessionManager> = Provider { driverSession }

    // What StartActivity's injector (injection.ActivityInjectorModule) reads: the account, the policy screen's
    // collaborators and whether the driver still has to fill in the registration form.
    override fun getRemoteConfig(): AccountRepository = dependencies
    override fun getResponseManager(): ResponseHandler = responseHandler
    override fun getSchedulerProvider(): SchedulerProvider = core.schedulerProvider
    /** The policy screen's way back once the offer is accepted: StartActivity with the destination intent. */
    override fun getDiagnosticsLogger(): app.navigation.callbacks.IntentLauncher = StartWithIntentNavigator()
    override fun getGson(): Gson = core.gson
    /** The V2 calls the policy screen makes (acceptOffer), on the same server as the driver API; they hand back the shortened Single. */
    override fun getPreferences(): ServiceHolder = ServiceHolder(ioApiServer.create(api.logs.DriverApi::class.java))
    override fun getRouter(): Availability = DriverInfoAnketaChecker(DriverInfoAdapter(sessionManager.get()))

    // What StartActivity's injector hands on (start.di.AppComponent).
    /** The route to the auth screen. */
    override fun getIntentReceiver(): IntentReceiver = timer
    override fun getNavigatorLauncher(): NavigatorLauncher = SplashNavigator()
    override fun getDriverProfilesRouter(): ProfileRouter = ProfileNavigator(core.gson)
    override fun getScreenNavigator(): ScreenNavigator = WilhelmNavigator()
    /** StartActivity's route to the policy screen. */
    override fun getIntentLauncher(): app.navigation.callbacks.IntentLauncher = app.di.serialization.RegisterPolicyNavigator()
    override fun getTracker(): Tracker = core.analytics()
    override fun getFeatureFlags(): FeatureFlags = parentComponent.featureFlags

    override fun inject(app: App) {
        app.observeUpdatesUseCase = core.observeUpdatesUseCase
        app.crashReporter = CrashReporter()
        app.serviceModule = serviceModule
        app.actionLogManager = sessionActionLogger
        app.gson = core.gson
        app.appPreferences = core.appPreferences
        app.deepLinkRouter = DeepLinkRouter()
        app.primaryScreensPriorityManager = PrimaryScreensPriorityManager()
        app.startupInitializer = StartupInitializer()
        app.networkMonitor = NetworkMonitor()
        app.injector = componentRegistry
        app.navigator = Navigator()
        app.themeManager = ThemeManager(generalSettings)
        app.legacyComponent = LegacyComponent(core.context, core.context, SettingsStore(generalSettings, UrlSettings(keyValueStorage)))
        app.settingsRepository = SettingsRepository()
        app.applicationConfig = appConfig
        app.analytics = core.analytics()
        app.textUpdates = core.textUpdates
        app.appStateRepository = appStateRepository
        app.sessionManager = SessionManager()
        app.lifecycleCallbacks = javax.inject.Provider<Any> { ActivityCallbacks() }
        app.actionLoggerProvider = javax.inject.Provider { ActionLogger() }
        app.schedulerProvider = core.schedulerProvider
        app.notificationController = NotificationController()
        app.observeRobotUseCase = ObserveRobotUseCase()
        app.syncManager = SyncManager()
        app.processLifecycleWatcher = ProcessLifecycleWatcher(appStateRepository)
        app.featureToggles = featureToggles
        app.infrastructureInitializer = ApplicationInfrastructureInitializerImpl(core.context, application,
            core.schedulerProvider, core.analytics(), driverSettings, firebaseRemoteConfig, advertisingIds,
            GeneralHolder(generalSettings), AppSettingsStore(EmptyHolder(), generalSettings),
            autostartPermissionStart, LogcatSink, supportLogUploadStart,
            ResourceLocalizedTexts(keyValueStorage, "user_id", "auth_token", "device_id"),
            PendingCollaborators, PendingCollaborators, keyValueStorage)
        // The driver's session is followed once the application has started (its onCreate has returned).
        android.os.Handler(android.os.Looper.getMainLooper()).post { driverSessionController.start() }
        // The time sync is scheduled then too: a tick that finds a screen started and the device online syncs.
        android.os.Handler(android.os.Looper.getMainLooper()).post { serverTimeProvider.scheduleSync(0) }
        // What the initializer's start (errorlog.TaskRunnable kind 25, which App runs) fetches, loads and registers.
        (app.infrastructureInitializer as ApplicationInfrastructureInitializerImpl).apply {
            powerReceivers = holder.Snapshot(
                ru.zennomex.driver.domain.power.BatteryLevelReceiver(application, getSupportLog()),
                ru.zennomex.driver.domain.power.PowerSavedModeChangedReceiver(application, getSupportLog()),
                ru.zennomex.driver.domain.power.DeviceIdleModeChangedReceiver(application, getSupportLog()),
                batteryOptimizationLog)
            remoteConfig = this@ApplicationComponentImpl.firebaseRemoteConfig
            startupTasks = this@ApplicationComponentImpl
            backgroundInitializer = NoStartupWork
            startupScheduler = NoStartupWork
        }
    }

    /**
     * The initializer's last two steps: no class in the tree implements startup.BackgroundInitializer or
     * startup.StartupScheduler, and nothing tells what they start, so here they start nothing.
     */
    private object NoStartupWork : startup.BackgroundInitializer, startup.StartupScheduler {
        override fun initialize() {}
        override fun schedule() {}
    }

    /**
     * The app's initializers (startup.AppInitializer), which ActivityLifecycleTracker creates when the first screen is
     * created: the security logger (app.errorlog.OrderStatusSecurityLogger), which starts the security monitors when the
     * driver's order ends and sends the collector's report to the V3 server's slogs as the order's status changes.
     */
    val appInitializer by lazy { app.startup.AppInitializers(core.schedulerProvider, Provider { setOf<startup.AppInitializer>(
        app.errorlog.OrderStatusSecurityLogger(flagHolder, core.schedulerProvider, parentComponent.featureFlags, app.inject2.ActionLogger,
            securityApi, authServer.create(app.network.api.SlogsApi::class.java),
            activeorder.data.GetActiveDestinationMarkersImpl(tokenApi(), activeOrderRepository()))) }) }
    /**
     * The security library (app.security2.SecurityDiagnosticsCollector) as app.core2.ProviderFactory kind 20 makes it, but
     * with the application id this build installs: the kind's is the published build's, which the checks look up.
     */
    private val securityApi by lazy {
        app.security2.SecurityDiagnosticsCollector(core.context, ru.zennomex.security.model.SecurityConfig(core.context.packageName,
            "6.46.0.43901", 43901, urlConfig.urlConfig.restV3, app.AppConstants.TIMESTAMP_KEY_VALUE, 1L, 1,
            app.di11.DeviceInfoSupplier(getNavigatorOption())))
    }
    /** The battery optimization exemption, logged per UI state (its trip source is read by nothing). */
    private val batteryOptimizationLog get() =
        app.callback.PagingStateHolder(object : app.trip.TripSource {}, uiStateStore, getSupportLog(), core.schedulerProvider)
    /** Firebase Remote Config's stand-in: its fetch metadata in its own preferences. */
    private val firebaseRemoteConfig by lazy {
        app.background.RemoteConfig(com.google.firebase.remoteconfig.internal.b_2(
            core.context.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)), java.util.concurrent.Executors.newSingleThreadExecutor())
    }
    /** The app's config as app.di23.ProviderFactory (kind 2) builds it: the remote config's values first, the defaults for what it leaves. */
    private val appConfig by lazy {
        CombinedConfig(RemoteConfigValues(app.remoteconfig.RemoteConfigLongReader(firebaseRemoteConfig)), DefaultConfig())
    }
    /** Starts the autostart permission check (the initializer keeps it). */
    private val autostartPermissionStart get() = app.permission3.PermissionServiceStarter(autostartPermissionChecker)
    /** Schedules the support log upload while the app is not online, started by the initializer's start. */
    private val supportLogUploadStart get() = app.inject2.LogStarter(app.robot.ForegroundObserver(appWorkingModeRepository),
        parentComponent.featureFlags, core.schedulerProvider, core.context, appWorkingMode)
    /** The device's advertising id, read from Play services (the sign-in asks for it; the initializer keeps it). */
    private val advertisingIds by lazy { app.advertising.PlayServicesGatewayImpl(core.context, core.schedulerProvider) }

    /** The graph's shared values as the driver screens read them (parentComponent). */
    private class CoreDependencies(private val core: CoreComponent) : DriverAppDependencies {
        private val keyValueStorage = SharedPreferencesStorage(core.context, "common_preferences")
        /** The feature toggles: their stored values, then the server's once loaded (applyTo; the graph joins its sources below). */
        private val featureFlags = app.feature.toggle.PreferenceFeatureToggles(app.components.ComponentHolder(), core.schedulerProvider,
            keyValueStorage, app.ui.state.ScreenStateHolder())
        override fun getAppContext(): Context = core.context
        override fun getTracker(): Tracker = core.analytics()
        override fun getAnalytics(): Tracker = core.analytics()
        override fun getSchedulerProvider(): SchedulerProvider = core.schedulerProvider
        override fun getGson(): Gson = core.gson
        override fun getFeatureFlags(): FeatureFlags = featureFlags
        override fun getAppContext2(): FeatureFlags = featureFlags
        override fun schedulerProvider(): SchedulerProvider = core.schedulerProvider
        override fun keyValueStorage(): app.prefs.KeyValueStorage = keyValueStorage
        override fun featureFlags(): FeatureFlags = featureFlags
        override fun tracker(): Tracker = core.analytics()
        override fun gson(): Gson = core.gson
        /** The system web view's user agent. */
        override fun userAgent(): String = android.webkit.WebSettings.getDefaultUserAgent(core.context)
    }

    /**
     * The app's activity callbacks, registered first: app.lifecycle2.ActivityLifecycleTracker (PresenterFactory kind 0),
     * with its open activities, foreground state, update check, restart offer and, when the app goes to the background,
     * the floating button; its story stream shows the story the app is told to show (the graph's storiesStore)
     * over the screen in front. It is made when the first activity is created, and with it the notifier and the driver
     * server's clients, whose address is read then.
     */
    private val activityLifecycleTracker by lazy { app.lifecycle2.PresenterFactory(
        Provider { CheckPermissionUseCase(core.context) }, Provider { driverNotifier.get() },
        Provider { app.robot.ForegroundSetterImpl(appWorkingModeRepository) },
        Provider { app.robot.WorkingModeSetterImpl(appWorkingModeRepository) }, Provider { core.analytics() },
        Provider { application }, Provider { core.schedulerProvider },
        Provider { app.flash.factory.AppUpdateCheckImpl(app.driver.di.RouteState().also {
            it.route = orderApiServer.create(app.api2.AppApi::class.java) }) },
        Provider { app.update.AppUpdateManager(core.context) }, Provider { restartData },
        Provider { app.dalromex.FeatureDalroMexProviderImpl(parentComponent.featureFlags) },
        Provider { driver.settings.SettingsSource(localsettings.LocalSettingsRepository(generalSettings)) },
        Provider { ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OverlayPermissionRepository(core.context) },
        Provider { uiStateStore }, Provider { app.di.serialization.StartNavigatorImpl() }, Provider { driverSettings },
        Provider { generalSettings },
        Provider { app.mapping3.ShowStoryStream(storiesStore, app.stories.mapping.StoryResponseMapper(), core.schedulerProvider) }, Provider { app.stories3.StoriesScreenAdder() },
        Provider { activeorder.data.PickUpPointFloatingMessageUseCaseImpl(tokenApi(), activeOrderStream,
            LocationStreamDelegate(deviceLocation), CheckPermissionUseCase(core.context),
            getSupportLog(), keyValueStorage, parentComponent.featureFlags) },
        Provider { NotificationPermissionChecker(CheckPermissionUseCase(core.context),
            requestPermissionWithFlowUseCase()) }, 0).get() as Application.ActivityLifecycleCallbacks }
    /** What App registers: each callback goes to the tracker. */
    private inner class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) =
            activityLifecycleTracker.onActivityPreCreated(activity, savedInstanceState)
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) =
            activityLifecycleTracker.onActivityCreated(activity, savedInstanceState)
        override fun onActivityStarted(activity: Activity) = activityLifecycleTracker.onActivityStarted(activity)
        override fun onActivityResumed(activity: Activity) = activityLifecycleTracker.onActivityResumed(activity)
        override fun onActivityPaused(activity: Activity) = activityLifecycleTracker.onActivityPaused(activity)
        override fun onActivityStopped(activity: Activity) = activityLifecycleTracker.onActivityStopped(activity)
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) =
            activityLifecycleTracker.onActivitySaveInstanceState(activity, outState)
        override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) =
            activityLifecycleTracker.onActivityPostSaveInstanceState(activity, outState)
        override fun onActivityDestroyed(activity: Activity) = activityLifecycleTracker.onActivityDestroyed(activity)
    }

    // What the splash's component (solnefen.AppComponentProvider) reads off the application's (its tracker: getTracker above).
    /** The support log: its lines go to the session's logger (app.inject2.ActionLogger), which stores them. */
    override fun getSupportLog(): EventSink = supportLog
    private val supportLog = app.inject2.RemoteLogger()
    /** The logout the splash finishes (app.session.data.LogoutUseCase, see the settings below). */
    override val location: ProgressSource get() = finishLogout
    override val deviceInfo: AccountComponent get() = this
    /** No class holds the device's push tokens yet, and the splash reads none. */
    override val pushTokens: PushTokens? = null
    /** The route to the auth screen. */
    override val timer: IntentReceiver by lazy { app.auth3.AuthRedirector(authEvents) }
    /** The graph's one set of feature flags (app.feature.toggle.PreferenceFeatureToggles). */
    override val analytics: FeatureFlags get() = parentComponent.featureFlags

    /** The taxi-house selection logs to the graph's support log. */
    override fun eventSink(): EventSink = getSupportLog()

    // The driver session and what it is built with, each made once on first use (see PendingSessionCollaborators).
    /** The notifier the session posts with and the offer screen shows offers through. */
    private val driverNotifier: dagger.Lazy<DriverNotifier> = dagger.Lazy { notifier }
    private val uiStateStore by lazy { UiStateStoreImpl() }
    private val driverRepository by lazy { DriverRepositoryImpl(DataRegisterTypeMapper()) }
    /** The driver's robot state, which the session and the response handler set. */
    private val robotRepository by lazy { RobotStateHolder(core.analytics(), core.schedulerProvider) }
    private val responseHandler by lazy {
        ResponseHandler(uiStateStore, sessionManager, core.context, RobotStateSetter(robotRepository), blockingTimer,
            ErrorStateHolder(), parentComponent.featureFlags)
    }
    /** The driver's stored auth token, which the blocking data, the session's action log, the fuel log and the port queue send. */
    private val authTokenSource: AuthDataSource = object : AuthDataSource {
        override fun getAuthToken(): String = driverSettings.authToken
        override fun observeToken(): lj.o_2<app.common.Optional<String>> = lj.o_2.Q(app.common.Optional(driverSettings.authToken))
    }
    /**
     * The driver's blocking data: the notifier hands it in (BlockingDataSaver), the session's
     * blocked flag and the main screen observe it. Registration passed and working mode: the driver repository's
     * flag and the working mode below.
     */
    val blockingDataRepository by lazy {
        app.blocking3.BlockingDataRepository(authTokenSource, core.schedulerProvider,
            driverServer.create(app.api.driver.DriverStatusApi::class.java), app.driverstatus.DriverStatusMapper(),
            object : registration.ObserveDriverRegistrationPassedUseCase,
                driverstate.RegistrationPassedSource by driver.repository.RegistrationPassedObservableAdapter(driverRepository) {},
            dagger.Lazy { object : workingmode.ObserveAppWorkingModeUseCase,
                workingmode.AppWorkingModeUseCase by appWorkingMode {} }, parentComponent.featureFlags)
    }
    // What the blocking dialog's component (blockingdi.DaggerBlockingComponent) is built from: this graph.
    override fun commonDependencies(): app.common.CommonDependencies = this
    override val blockingComponent: Any get() = this
    override val timeRepository: SchedulerProvider get() = core.schedulerProvider
    override val gsonInstance: Gson get() = core.gson
    override val context: Context get() = core.context
    /** The workers' factories, as app.work2.AppWorkerFactory reads them: the offline location worker's and the
     *  support log upload's. */
    @Suppress("UNCHECKED_CAST")
    override val workerFactories: Map<Class<out androidx.work.ListenableWorker>, Provider<app.work.WorkerFactory<out androidx.work.ListenableWorker>>> by lazy {
        mapOf(ru.zennomex.driver.service.work.SendOfflineLocationWorker::class.java to
            ru.zennomex.driver.service.work.SendOfflineLocationWorkerFactory(Provider { core.context },
                Provider { app.task.WebsocketSyncController(driverSession, trackerController()) }) as Provider<app.work.WorkerFactory<out androidx.work.ListenableWorker>>,
            ru.zennomex.driver.log.support.UploadSydeZaWorker::class.java to
                ru.zennomex.driver.log.support.UploadSydeZaWorkerFactory(Provider { core.context },
                    Provider { supportLogDependencies }) as Provider<app.work.WorkerFactory<out androidx.work.ListenableWorker>>)
    }
    /** The support log upload's use case: signed in while an auth token is stored, the stored lines read
     *  from the log store and sent to the driver server's flushLogs. */
    private val supportLogDependencies by lazy {
        app.issues.SupportLogDependencies(core.analytics(), app.session.wiring.DriverSessionRepository(driverSession,
                core.schedulerProvider, dagger.Lazy { ioApiServer.create(api.logs.DriverApi::class.java) }, responseHandler),
            DefaultConfig(), supportLogStore,
            app.inject2.LogFlusher(driverServer.create(api.logs.FlushLogsApi::class.java), core.gson, responseHandler))
    }
    /** The driver's new mails' count, which the session's poll tells and the main screen's robot status presenter shows. */
    private val newMails by lazy { mails.NewMailsRepository(keyValueStorage) }
    private val driverSession by lazy {
        DriverSessionManager(driverNotifier, core.schedulerProvider, core.analytics(),
            driverSettings, core.context, DriverSink(driverRepository), core.gson,
            ValueSetterAdapter(PendingSessionCollaborators), StateSink(driverRepository), RobotStateSetter(robotRepository),
            newMails, uiStateStore, FlagWriterHolder(), RepositoryHolder(PendingSessionCollaborators),
            createOrderStorage(), BlockingFlagSourceImpl(blockingDataRepository), driverApi, generalSettings,
            dependencies).also { it.responseManager = responseHandler }
    }

    // What the auth screens (auth.di.AuthComponentImpl, made by AuthFeatureFactory) read: sign-in by phone and SMS code
    // at the V3 server (the base URL a setting, see BaseUrl).
    // A refusal's body becomes a NetworkException with its code (the V3 error interceptor), which the robots selector
    // reads (code 11: no payout requisites). The APIs whose calls return Response<…> read their own error bodies (the
    // SMS code's refusal, the countries', the unread counters'): they go through ownErrorsServer, without the interceptor.
    private val ownErrorsServer by lazy { authServer.newBuilder().client(okhttp3.OkHttpClient()).build() }
    private val authServer by lazy {
        Retrofit.Builder().baseUrl(ConfigConstants.driverApiUrls.first().url)
            .client(okhttp3.OkHttpClient.Builder().addInterceptor(app.network.interceptor.ResponseValidatingInterceptor(
                app.network.errors.V1ErrorParser(object : app.data.ActiveScreenHashCodeUseCase {}, core.gson,
                    core.context.resources))).build())
            .addConverterFactory(GsonConverterFactory.create(core.gson))
            .addCallAdapterFactory(app.rx.retrofit.RxCallAdapterFactory(core.schedulerProvider.ioScheduler(), false))
            .build()
    }
    /**
     * The required data (app.required.AppRequiredDataRepository): the application settings, and while signed in the V3
     * feature toggles and the A/B tests, each fetch logged to the support log. The toggles, the auth screens and the
     * initializer's start take it through this graph's load. It is made at each load, with its own clients of the V2
     * and V3 servers, so that the address is read then: the initializer loads it as the application is created.
     */
    private fun appRequiredData(): app.required.AppRequiredDataRepository {
        val v2 = requiredDataServer(ConfigConstants.taxiservApiUrls.first().url)
        return app.required.AppRequiredDataRepository(app.factory5.AuthTokenProvider(keyValueStorage),
            app.config.source.NetworkConfigSource(app.lanlalio.DalroMexRepository(v2.create(app.api2.DalroMexApi::class.java)),
                app.lanlalio.FeatureTogglesMapper(core.analytics(), core.gson,
                    requiredDataServer(ConfigConstants.driverApiUrls.first().url).create(app.network.api.FeatureTogglesApi::class.java)),
                app.settings5.ApplicationSettingsRepository(core.gson, v2.create(app.api2.AppApi::class.java)), getSupportLog()))
    }
    private fun requiredDataServer(url: String) = Retrofit.Builder().baseUrl(url)
        .addConverterFactory(GsonConverterFactory.create(core.gson))
        .addCallAdapterFactory(RxCallAdapterFactory(core.schedulerProvider.newThread(), false)).build()
    // The feature toggles' sources (app.feature.toggle.FeatureToggleRepository): the V3 feature settings and the required data.
    init {
        val toggles = parentComponent.featureFlags as app.feature.toggle.FeatureToggleRepository
        toggles.config.component = this
        toggles.settingsSource.presenterState = object : app.network.api.FeatureSettingsApi {
            override fun getFeatureSettings() = authServer.create(app.network.api.FeatureSettingsApi::class.java).getFeatureSettings()
        }
    }
    private val codeExtractor by lazy { app.codes.RegexCodeExtractor() }
    override val authVerifier: logout.ObserveLogOutUseCase get() = logoutSignal
    /** The signed-in driver's data (the profiles, then the initial data) from the V2 driver server, which the SMS code step loads. */
    override val gateway: app.lookup2.Searcher by lazy {
        driverinfo.DriverInfoLoader(app.driver.gateway.TokenStatusRepository { getProfileApi() }, driverSession, core.schedulerProvider,
            RobotStateSetter(robotRepository), core.gson, driverApi, generalSettings)
    }
    /**
     * The permission flow: app.di10.CoreComponentBuilder over the graph (app.di10.AppComponent) makes its handler
     * (app.permission.flow.PermissionFlowHandler), the requester that starts a flow (app.permission3.PermissionRequester),
     * and the auth screens' permission interactors (the location one, app.permission3.LocationPermissionHandler, checks
     * through app.permission3.PermissionChecker). The flow's host screen reads the graph's members below too.
     */
    override val coordinator: app.paymentfailed.di.PaymentFailedComponent by lazy { app.di10.CoreComponentBuilder(this, core.context) }
    override val environment: app.environment.AppEnvironment by lazy { app.environment.AndroidAppEnvironment(core.context) }
    override val locationSource: FeatureFlags get() = parentComponent.featureFlags
    /** The permission requests waiting for their flow: one registry for the requesters and the host screens. */
    override val permissionRequests: lifecycle.DraftStore by lazy { app.provider2.PermissionRequestRegistry() }
    override val smsApi: app.advertising.AdvertisingIdProvider get() = advertisingIds
    override val authEvents: authanalytics.AuthAnalyticsUseCase by lazy {
        app.session.wiring.AnalyticsLoggerImpl(core.analytics(), app.ui.ContextResourceProvider(core.context))
    }
    override val elapsedTimer by lazy {
        app.phone.PhoneFormatter(io.michaelrocks.libphonenumber.android.PhoneNumberUtil.createInstance(core.context))
    }
    override val jsonParser: Gson get() = core.gson
    override val versionName: String
        get() = core.context.packageManager.getPackageInfo(core.context.packageName, 0).versionName.orEmpty()
    override val remoteLogger: app.broadcast.TextSource by lazy { session.SessionText() }
    override val zipkinTracer: Tracker get() = core.analytics()
    override val deviceApi: FeatureFlags get() = parentComponent.featureFlags
    override fun getLocationProvider(): app.security.SecurityApi = securityApi
    /** The auth screen's own logout, which its view model runs on the logout signal: the stored sign-in and session go. */
    override val authVersion: authdomain.LogoutFromAuthUseCase = object : authdomain.LogoutFromAuthUseCase {
        override fun logOut() = driverSession.clearSession()
    }
    /** The push token and the cached advertising id that the secure code submit sends. */
    override val authRegistry: auth.AuthPreferenceUseCase by lazy {
        app.session.data.AuthTokenRepository(generalSettings, app.advertising.AdvertisingIdCacheImpl(keyValueStorage))
    }
    override val preferenceApi: app.pipeline2.ItemHandler get() = RobotStateSetter(robotRepository)
    override val sourceTag: app.locale.LocaleSource by lazy { app.locale.LocaleSourceAdapter(language.LanguageStorage(keyValueStorage)) }
    /** Signed in: StartActivity with the screen the auth activity was opened for. */
    override val linkGenerator: app.navigation.callbacks.IntentLauncher get() = StartWithIntentNavigator()
    override val responseParser by lazy { api.response2.ApiResponseParser(core.gson) }
    /** The device id the auth screen waits for. */
    override val stringRegistry: app.lookup2.TitleProvider by lazy {
        app.session.data.DeviceIdProvider(deviceid.DeviceIdResolver(
            app.driver.support.DeviceIdProvider(driverSession, coordinator.orderRouter),
            deviceid.DeviceIdResolver.Storage(keyValueStorage), coordinator.orderRouter))
    }
    override val resourceProvider: AccountComponent get() = this
    override val analyticsTracker: module.data.ResultWithFlag get() = DriverInfoAdapter(sessionManager.get())
    override fun load(): lj.w_2<app.required.AppRequiredData> = appRequiredData().load()
    override fun authApi(): app.network.api.AuthApi = ownErrorsServer.create(app.network.api.AuthApi::class.java)
    override fun codeExtractor(): app.codes.CodeExtractor = codeExtractor
    override fun countriesApi(): app.network.api.CountriesApi = ownErrorsServer.create(app.network.api.CountriesApi::class.java)
    override fun activityNavigator(): NavigatorLauncher = SplashNavigator()
    override fun pushTokenSource(): app.order.data.RequestExecutor = app.session.wiring.DriverTokenExecutor(driverSession)

    // Registration as a new driver: what the registration chat (registration.chat.TorsaNoFragment2, through
    // registration.camera.ComponentFactory and app.chat.registration.RegistrationComponent) reads from the graph as
    // app.chat.registration.TorsaNoDependency. The V3 server's registration, cities and document upload; the device's
    // locations as the location component (app.di7.LocationComponent) hands them. The getters that nothing reads from
    // these dependencies throw.
    override fun registrationApi(): app.network.api.RegistrationApi = authServer.create(app.network.api.RegistrationApi::class.java)
    override fun citiesApi(): app.network.api.CitiesApi = authServer.create(app.network.api.CitiesApi::class.java)
    override fun documentUploadApi(): app.network.api.DocumentUploadApi =
        authServer.create(app.network.api.DocumentUploadApi::class.java)
    override fun settingsDependencies(): settings.api.SettingsDependencies = object : settings.api.SettingsDependencies {
        override fun getRouter(): location.api.SingleLocationProvider = LocationFlowDelegate(deviceLocation)
        override fun getStore(): location.api.LocationObservableProvider = LocationStreamDelegate(deviceLocation)
        override fun getRepository(): location.LocationProvider2 = deviceLocation
    }
    override fun loggerFactory(): app.paymentfailed.di.PaymentFailedComponent = coordinator
    override fun accountRepository(): account.AccountRepository = dependencies
    override fun bannerHandler(): logout.ObserveLogOutUseCase = logoutSignal
    override fun cameraRouter(): camera.PhotoScreenNavigator = app.camera.CameraScreenLauncher()
    override fun dataProvider(): app.order.data.DataProvider = logoutSignal
    override fun eventLogger(): driver.logging.EventLogger = app.inject2.ActionLogger
    /** The bind instruction: the driver's stories over the activity in front. */
    override fun fileCache(): stories.ShowStoriesUseCase =
        app.mapping3.StoriesScreenLauncher(storyTrigger, uiStateStore, app.stories3.StoriesScreenAdder(), core.schedulerProvider)
    override fun hashComputer(): camera.HashComputer = app.camera5.FileHashCalculator()
    override fun itemSender(): app.messaging.ItemSender = appSocket
    override fun keyValueStorage(): app.prefs.KeyValueStorage = keyValueStorage
    override fun maskStorage(): camera.MaskStorage = app.camera4.EmptyImageLoaderCallback()
    // The camera screens (CameraActivity, app.camera4.CameraPreviewFragment/2) read the graph as app.camera.di.CameraComponent:
    // the schedulers, the analytics, the context and the photo's mask storage.
    override val cameraDependencies: SchedulerProvider get() = core.schedulerProvider
    override val apiProvider: Tracker get() = core.analytics()
    override val cameraRouter: camera.MaskStorage get() = maskStorage()
    /** The registration upload's notifications: the app's notifier's foreground id and its registration photo channel. */
    override fun notificationRepository(): repository.NotificationRepository = object : repository.NotificationRepository {
        override fun getForegroundNotificationId() = notifier.getForegroundId()
        override fun getNotificationBuilder() = notifier.createBuilder(DriverNotifier.ChannelType.REGISTRATION_PHOTO)
            .apply { setSmallIcon(ru.zennomex.driver.R.drawable.ic_upload) }
    }
    /** The deep links the stories hand the registration chat: one relay for the app. */
    private val storyDeeplinks by lazy { app.mapping3.StoryEventRelay() }
    override fun observeStoriesDeeplinkUseCase(): app.stories.ObserveStoriesDeeplinkUseCase = storyDeeplinks
    override fun preferences(): app.data.Preferences = app.session.wiring.DriverSessionRepository(driverSession,
        core.schedulerProvider, dagger.Lazy { ioApiServer.create(api.logs.DriverApi::class.java) }, responseHandler)
    /** The requisites step opens the requisites form in its sheet. */
    override fun requisitesRouter(): requisites.RequisitesResultListener = requisites2.RequisitesFormRouter()
    /** The requisites saved in the form, which the requisites step (and the payout requisites' sheet) sends on. */
    private val savedRequisites by lazy { requisites.RequisitesSavedRelay() }
    override fun requisitesStorage(): requisites.RequisitesStorage = savedRequisites
    // What the requisites form and the payout requisites' sheet (requisites2, through app.scene.ScreenPresenter) read
    // as app.scene.ScreenDependencies: the saved requisites, the form's draft and the V3 server's payment/requisites.
    override val requisitesStorage: requisites.RequisitesStorage get() = savedRequisites
    override val requisitesResultListener: requisites.RequisitesResultListener get() = requisitesRouter()
    override val requisitesFlow: requisites.RequisitesFlow by lazy {
        RequisitesRepository(authServer.create(app.network.api.RequisitesApi::class.java), RequisitesPreferences(keyValueStorage))
    }
    override val accountRepository: AccountRepository get() = dependencies
    override fun screenRouter(): app.config3.ScreenRouter = app.config3.ConfigBinder(routerDependencies, app.config3.ConfigBinder.Builder())
    /** The routes' mediator; kept in the registry too, for the dialog (app.dialog4.WilhelmDialogFragment): its name clashes. */
    private val routerDependencies = object : app.config3.RouterDependencies {
        override val networkClient: app.listeners.CombinedListener get() = mediatorApi
    }
    init { componentRegistry.register(app.config3.RouterDependencies::class.java) { routerDependencies } }
    /** The story to show next (the graph's storiesStore), which the chat shows over itself. */
    override fun stringProvider(): usecase.StoryStreamUseCase =
        app.mapping3.ShowStoryStream(storiesStore, app.stories.mapping.StoryResponseMapper(), core.schedulerProvider)
    override fun uploadingImageRepository(): repository.UploadingImageRepository =
        registration.impl.TorsaNoImageRepository(core.context, core.schedulerProvider)
    override fun analyticsTracker(): Tracker = core.analytics()
    override fun resourceProvider(): app.ui.ResourceProvider = app.ui.ContextResourceProvider(core.context)
    override fun imageLoader(): app.imageloading.ImageLoader = app.imageloading.ImageLoader(core.context)
    override fun sessionManager(): session.SessionManager = session.SessionManager()
    override fun connectivityChecker(): registration.impl.ConnectivityChecker = registration.impl.ConnectivityChecker(core.context)
    override fun errorReporter(): app.errors.ErrorReporter = app.errors.ErrorReporter
    override fun profileRepository(): app.store.ProfileRepository = notReadByTheChat()
    override fun locationProvider(): geo.LocationProvider = notReadByTheChat()
    override fun networkErrorHandler(): app.network.NetworkErrorHandler = notReadByTheChat()
    override fun locationRepository(): app.location.LocationRepository = notReadByTheChat()
    override fun apiFactory(): app.network.ApiFactory = notReadByTheChat()
    override fun preferencesStorage(): app.preferences.PreferencesStorage = notReadByTheChat()
    override fun imageCompressor(): app.media.ImageCompressor = notReadByTheChat()
    override fun fileStorage(): app.files.FileStorage = notReadByTheChat()
    override fun locationPermissionChecker(): app.location.LocationPermissionChecker = notReadByTheChat()
    override fun deviceInfoProvider(): app.device2.DeviceInfoProvider = notReadByTheChat()
    override fun fileUploader(): app.files.FileUploader = notReadByTheChat()
    override fun profileInteractor(): app.profile.ProfileInteractor = notReadByTheChat()
    override fun cityRepository(): app.city.CityRepository = notReadByTheChat()
    override fun profileStorage(): app.profile.ProfileStorage = notReadByTheChat()
    override fun cityProvider(): app.city.CityProvider = notReadByTheChat()
    override fun timeProvider(): app.time.TimeProvider = notReadByTheChat()
    override fun pushNotificationHandler(): app.notifications.PushNotificationHandler = notReadByTheChat()
    override fun supportRepository(): app.support.SupportRepository = notReadByTheChat()
    private fun notReadByTheChat(): Nothing =
        throw UnsupportedOperationException("nothing reads it from the registration chat's dependencies")

    /**
     * The app socket's INFO messages: they open the info message screen through the notifier. The socket's
     * router (wsMessageRouter below) takes this handler as its wsInfoMessageActionHandler.
     */
    val infoMessageHandler by lazy {
        app.infomessage.InfoMessageSocketHandler(core.gson, app.infomessage.InfoMessageNotifier(notifier))
    }
    // The driver notifier (app.events.DriverNotifier) and what it is built with, each made once on first use.
    /** The order id the active order screen shows (the screen sets it); the notifier reads it as the active order. */
    val visibleOrderId by lazy { PendingRequestStore() }
    /** The server's restart requests: the offer manager and the pushes hand them in (onRestart), the notifier observes them. */
    val restartData by lazy { RestartDataHolder() }
    /** The driver's block for low motivation, which the response handler starts and the screens observe. */
    val blockingTimer by lazy { BlockingTimer(app.ui.EmptyHolder()) }
    /**
     * The car reclassification banner: the notifier hands it in when the app is in the foreground; the
     * reclassification dialog (app.base5.ComponentProvider) refreshes it.
     */
    override val carReclassification by lazy { FeatureStateStore(parentComponent.featureFlags) }
    /** The reclassification dialog's support log. */
    override val tordaNor: EventSink get() = getSupportLog()
    // What the payment-failed and order-finish steps read (app.di18.AppDependencies); its support log, tracker and
    // navigator launcher are the getters above.
    override fun sessionState(): FeatureFlags = parentComponent.featureFlags
    override val defaultValues: app.listeners.ListenerProvider get() = this
    /** The application's default view model factory. */
    override val lifecycleOwner: androidx.lifecycle.ViewModelProvider.Factory by lazy {
        androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.getInstance(application)
    }
    /** The order-finish step's presenter (one per screen): the bill and the finish status at the V2 driver server. */
    override val driverProfile: orderfinish.OrderFinishPresenter
        get() = orderfinish.PaymentPresenter(core.analytics(), parentComponent.featureFlags, app.billing.mapping.BillInfoMapper(0),
            core.schedulerProvider, orderRepository, selfEmployedReceipts, orderRevisions,
            app.driver.gateway.BillApiHolder(orderApiServer.create(api.logs.BillApi::class.java), ApiConfig()), sessionActionLogger,
            core.gson, motivation.DriverMotivationChangeNotifier(driverSession), offerReserver,
            activeorder.data.ActiveOrderHolder(activeOrderRepository(), 0), keyValueStorage).also { it.responseManager = responseHandler }
    /** The self-employed receipt links (getSelfEmployedReceiptLink at the V2 driver server). */
    private val selfEmployedReceipts by lazy {
        app.driver.gateway.SelfEmployedReceiptRepository(driverServer.create(api.logs.SelfEmployedApi::class.java),
            core.schedulerProvider).also { it.handler = responseHandler }
    }
    /** The orders' revisions that the notifier and the order finish share. */
    private val orderRevisions by lazy { StringSetCache() }
    /** Whether the driver is on the order's payment step (the order finish's view model sets it while the step is open). */
    internal val orderPaymentFlag by lazy { ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderFlagRepository() }
    init {
        viewModels[orderfinish.OrderFinishViewModel::class.java] = Provider { orderfinish.OrderFinishViewModel(core.analytics(), orderPaymentFlag) }
        // The order finish's rating of the rider, and the dialogs menu's rate-client flow: the rating at the V2 driver server.
        viewModels[app.rating.RatePresenter::class.java] = Provider { app.rating.RatePresenter(core.schedulerProvider, core.analytics(), orderRepository) }
        viewModels[app.rating.ClientRatePresenter::class.java] = Provider {
            app.rating.ClientRatePresenter(core.schedulerProvider, core.analytics(), orderRepository)
        }
    }
    private val notifier by lazy {
        DriverNotifier(core.context,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Camera2TorchController(core.context) else LegacyTorchController(),
            RouteProvider(GetActiveOrderIdUseCaseImpl(visibleOrderId)::execute), sessionManager, orderRevisions,
            PendingSessionCollaborators, PendingSessionCollaborators, core.gson, createOrderStorage(), ImageLoader(core.context),
            parentComponent.featureFlags, PendingSessionCollaborators, PendingSessionCollaborators, core.schedulerProvider,
            offerReserver, BlockingDataSaver(blockingDataRepository), CarReclassificationSubmitter(carReclassification), restartData,
            OrderOfferLogImpl(), activeorder.data.ShowDriveUpToClientEventsUseCaseImpl(appRouter), app.lifecycle2.ScreenDetector(uiStateStore),
            taltemex.DormeTixLoader(personalGoals), OrderChangesAnalyticsMapper())
            // Whether the app is in the foreground: the notifier hands pushed data (blocking, reclassification) to the open screens then.
            .also { appStateRepository.observeState().subscribe(app.events.StateFieldConsumer(it, 1)) }
    }

    // The order offers (P4): the offer queue, OrderOfferManager, and what it and the offer screen are built with.
    /**
     * Reloads the active order's data (UpdateActiveOrderDataUseCase: the notifier on order changes and pre-order
     * starts, the offer queue on an assigned order) into the active order store.
     */
    private val offerReserver = object : OfferReserver, app.offer.OfferReserver {
        override fun reset() = activeOrderStore.startMonitoring()
        /** The same reload under the order finish's name. */
        override fun reserve() = reset()
    }
    /** The V2 driver server's client whose calls hand back the shortened types (as RxCallAdapterFactory makes them), on newThread. */
    private val orderApiServer by lazy {
        driverServer.newBuilder().addCallAdapterFactory(RxCallAdapterFactory(core.schedulerProvider.newThread(), false)).build()
    }
    /** The same client with its calls subscribed on the io scheduler. */
    private val ioApiServer by lazy {
        driverServer.newBuilder().addCallAdapterFactory(RxCallAdapterFactory(core.schedulerProvider.ioScheduler(), false)).build()
    }
    private val orderApi by lazy { orderApiServer.create(OrderApi::class.java) }
    /** The order-finished events (the active order container's finish, on the graph's tripRepository channel). */
    private val pendingOffer: event.source.EventSource get() = activeorder.data.RepositoryUpdatesObserver(tripRepository)
    private val robotStatusManager by lazy {
        RobotStatusManager(core.context, SettingsStore(generalSettings), app.di.factory.LocationTypeSetter(locationStore), RobotStateStream(robotRepository),
            dagger.Lazy { driverSession })
    }
    /**
     * going online and the tracker: the active order's data and id store (app.store.ScreenState2): while the robot is online it holds the active order
     * of the V2 driver server's getactiveorder, loaded on going online and on each reload (offerReserver). What it keeps
     * of its other providers (the delivery status, blocking, cancel and event sources) is nothing, so they are null.
     */
    val activeOrderStore by lazy {
        app.order.ActiveOrderMonitor(null, null,
            app.mapper.NetworkToDomainOrderMapper(app.mapper.OrderCancelReasonMapper(), app.mapper.OrderStatusMapper2(),
                app.mapper.NetworkOrderMapper(), app.mapper.NetworkOrderInfoMapper(),
                app.dorrator.mapping.RideBoosterMapper(parentComponent.featureFlags), parentComponent.featureFlags),
            core.schedulerProvider, flagHolder, RobotStateStream(robotRepository), null, null, app.inject2.ActionLogger)
            .also { it.orderApi = dagger.Lazy { orderApi() } }
    }
    private val activeOrderIdFlow by lazy { GetActiveOrderIdFlowUseCaseImpl(activeOrderStore) }
    /** The location tracker's feed (its on-way step): during an active order, each device fix paired with the order's id. */
    private val locationFeed by lazy {
        app.orders2.ObserveLocationAndOrderUseCase(deviceLocation, app.orders2.ObserveActiveOrderUseCase(tokenApi(), activeOrders),
            app.orders2.ObserveCheckDriverCanSetOnWayUseCase(tokenApi(), activeOrders))
    }
    private val locationTracker by lazy {
        LocationTracker(core.context, robotStatusManager, driverSession, app.di.factory.LocationUpdater(locationStore), syncedTime,
            locationFeed, core.schedulerProvider, app.di.factory.LocationTypeSetter(locationStore), parentComponent.featureFlags).also { tracker ->
            // The tracker's lastLocation, which the offer decline, the routes and the assigned orders read as the driver's last
            // fix and which only its on-way step writes (an active order's first fix): while that step follows no order, each fix
            // that GpsOnlineService's filter keeps (the tracker's state store, app.dashboard.ui.CallbackDispatcher 27).
            locationStore.locationFlow.k0({ fix: android.location.Location ->
                if (tracker.lastAddress == null) tracker.lastLocation = fix
            }, { error: Throwable -> t11.a_2.a.e(Exception(error)) }, qj.a_2.c, qj.a_2.d)
        }
    }
    /** The driver's current location and its status (online, offline, ...), which the location tracker keeps. */
    @get:JvmName("getDeviceLocationStore") // getLocationStore is the active order's rider locations
    val locationStore by lazy { app.di.factory.LocationRepositoryImpl() }
    /** The order requests (accept, decline) over the orders' API. */
    private val orderRepository by lazy {
        OrderRepository(dagger.Lazy { orderApi }, core.gson, core.schedulerProvider, locationTracker, uiStateStore,
            driverSettings, core.analytics()).also { it.handler = responseHandler }
    }
    private val sessionActionLogger by lazy {
        driver.session.ActionLogger(core.context, supportLogStore, core.schedulerProvider, core.gson,
            RobotStateStream(robotRepository), object : LocationProvider {
                override fun observeLocation(): lj.o_2<android.location.Location> = deviceLocation.observeLocation()
            }, activeOrderIdFlow, java.util.UUID.randomUUID().toString(),
            Provider { deviceid.DeviceIdResolver.Storage(keyValueStorage).getSavedDeviceId() },
            authTokenSource, syncedTime)
    }
    /** The support log's store: the log messages in the app's database (support-logs.db), written on the work scheduler;
     *  the session's logger writes it and the upload reads it. */
    val supportLogStore by lazy { app.support.log.LogsRepository(core.context, lj.v_2.of(core.schedulerProvider.workScheduler())) }
    /** The offer queue, made once: DriverNotifier shows its offers, the offer screen marks them shown. */
    private val orderOfferManager by lazy {
        OrderOfferManager(keyValueStorage, core.gson, driverNotifier.get(), core.context, robotStatusManager, activeOrderIdFlow,
            activeOrderStream, pendingOffer, syncedTime,
            ViewedOrdersFacade(PaymentRepositoryHolder(viewedOrders), ReceiptRepositoryHolder(viewedOrders),
                SettingsRepositoryHolder(viewedOrders), RouteRepositoryHolder(viewedOrders), ChatRepositoryHolder(viewedOrders),
                DocumentRepositoryHolder(viewedOrders), TariffRepositoryHolder(viewedOrders),
                ProfileRepositoryHolder(viewedOrders), OrderRepositoryHolder(viewedOrders)),
            core.schedulerProvider, core.analytics(), RestartFilter(parentComponent.featureFlags), ActiveOrderChecker(activeOrderStore),
            offerReserver, restartData, OrderCanceledLogImpl())
    }

    /** The viewed orders (pre-orders, urgent and hot orders; viewed-orders.db), as app.di23.ServiceProvidersFactory 1 builds
     *  it: capped at the settings' Viewed_Orders_Max_Count, written on the work scheduler. */
    private val viewedOrders by lazy {
        app.orders.ViewedOrdersRepository(DefaultConfig(), core.context, core.schedulerProvider.workScheduler())
    }

    /** The order list (app.orders3.OrdersFragment, FragmentNavigator's ORDERS screen), as its generated factory builds it:
     *  the vacant orders by filter and the hot orders from the servers, marked viewed in the offer queue's viewed orders. */
    init {
        viewModels[app.orders3.OrdersListViewModel::class.java] = Provider {
            val filters = orderFilters
            val orders = app.factory5.OrdersRepository(orderRepository, core.analytics())
            app.orders3.OrdersViewModelProvider(Provider { core.schedulerProvider }, Provider { orderOfferManager.resources },
                Provider { locationTracker }, Provider { dispatch2.ObserveFilterUseCase(filters, itemsSource()) },
                Provider { dispatch2.FilterStateUseCase(filters) }, Provider { quavatec.QuavaTecSaver(hotOrders) },
                Provider { app.vacantorders.GetOrdersByFilterUseCase(orders) }, Provider { app.distance.CalculateOrderDistanceUseCase() },
                Provider { itemsSource() }, Provider { app.vacantorders.SaveViewedOrderUseCase(orders) },
                Provider { app.obnevo.ObneVoDependencies(app.driver.problem.DriverProblemRepository(Provider {
                    orderApiServer.create(app.api2.DriverSettingsApi::class.java) }), fuelAuthToken()) },
                Provider { core.analytics() }, Provider { coordinator.orderFlow }, Provider { parentComponent.featureFlags },
                Provider { quavatec.GetQuavaTecListUseCase(hotOrders) }, Provider { responseHandler }).get() as androidx.lifecycle.ViewModel
        }
        // The orders sheet's tabs (app.orders.screen.OrdersFragment): the selected tab and the selected filters' count.
        viewModels[app.orders.screen.OrderStateViewModel::class.java] = Provider {
            app.orders.screen.OrderStateViewModel(core.analytics(), dispatch2.ObserveFilterUseCase(orderFilters, itemsSource()),
                schedulers.DefaultSchedulerProvider())
        }
        // The order filters (OrdersFiltersFragment, its sheet and the sheet's selected filters' row), one per activity.
        viewModels[app.orderfilter.OrdersFiltersViewModel::class.java] = Provider {
            app.orderfilter.OrdersFiltersViewModel(responseHandler, core.schedulerProvider, dispatch2.ApplyFilterUseCase(orderFilters),
                dispatch2.ObserveFilterUseCase(orderFilters, itemsSource()), dispatch2.FilterStateUseCase(orderFilters),
                dispatch2.ResetFilterUseCase(orderFilters), dispatch2.ClearFilterUseCase(orderFilters),
                dispatch2.FilterOrdersUseCase(orderFilters), itemsSource(), locationTracker)
        }
    }
    /** The order filters (the V2 getfiltersfororders; the selection in the settings): one for all that read or clear them. */
    private val orderFilters by lazy {
        app.fragments.loader.OrderFilterRepository(orderRepository, responseHandler, core.schedulerProvider, generalSettings,
            app.fragments.loader.ContextHolder(core.context))
    }
    /** The hot orders (the orders list's and the app socket's new hot order notice, which QuavaTecSaver saves there). */
    private val hotOrders by lazy {
        app.quavatec.QuavaTecRepository(authServer.create(app.network.api.QuavaTecApi::class.java),
            app.dorrator.mapping.DorraTorProvider(dorraTorMapper), dorraTorMapper)
    }
    private val dorraTorMapper by lazy {
        app.dorrator.mapping.DorraTorMapper(app.dorrator.mapping.PickupAddressMapper(),
            app.dorrator.mapping.OptionsMapper(app.dorrator.mapping.OptionMapper()), app.dorrator.mapping.ProfileStore(),
            app.dorrator.mapping.RideBoosterMapper(parentComponent.featureFlags))
    }

    init {
        viewModels[OrderOfferViewModel::class.java] = Provider { OrderOfferViewModel(driverNotifier.get(), robotStateUseCase, core.schedulerProvider) }
    }

    // What the offer screen's component (offerdi.OrderOfferComponentFactory) reads off the application's.
    override fun featureFlags(): FeatureFlags = parentComponent.featureFlags
    override fun tracker(): Tracker = core.analytics()
    override fun driverNotifier(): DriverNotifier = driverNotifier.get()
    override fun robotStateConverter(): Converter = robotStateUseCase
    override fun context(): Context = core.context
    override fun orderOfferManager(): OrderOfferManager = orderOfferManager
    override fun orderRepository(): OrderRepository = orderRepository
    override fun locationTracker(): LocationTracker = locationTracker
    /**
     * The active orders' repository, made once as DaggerActiveOrderComponent.activeOrderRepository() builds it (that
     * component's parent, activeorder.di.AppComponent, has no implementation): the orders' V2 calls and taximeter, the
     * V3 order, client-absent and delivery calls, the device's location, the synced clock, the changed orders' ids and
     * one cache of the orders.
     */
    private val activeOrders by lazy {
        val taximeter = ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderTaximeterRepository(
            ru.zennomex.driver.feature.activeorder.data.datasource.OrderTaximeterDataSource(
                driverServer.create(app.api.driver.TaximeterApi::class.java)),
            deviceLocation, app.mapper.PaidWaitTimeMapper(app.mapper.StringToPaidWaitTimeTypeMapper()),
            app.mapper.TaximeterResponseMapper())
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRepositoryImpl(parentComponent.featureFlags,
            orderRequests, taximeter, changedOrderIds,
            ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderFlagRepository(),
            citiesDataSource, core.analytics())
    }
    /** The orders' calls (an order by id, its status, route and changes), which the active orders' repository runs on. */
    private val orderRequests by lazy {
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRepositoryImpl(dispatchers,
            ru.zennomex.driver.feature.activeorder.data.datasource.OrderDataSource(
                orderApi(), ordersInfo(), ordersApi, deliveryApi, core.analytics()),
            deviceLocation,
            app.mapper.NetworkToDomainOrderMapper(app.mapper.OrderCancelReasonMapper(), app.mapper.OrderStatusMapper2(),
                app.mapper.NetworkOrderMapper(), app.mapper.NetworkOrderInfoMapper(),
                app.dorrator.mapping.RideBoosterMapper(parentComponent.featureFlags), parentComponent.featureFlags),
            app.mapper.PaidWaitTimeTypeMapper(), app.mapper.PaidWaitTimeMapper(app.mapper.StringToPaidWaitTimeTypeMapper()),
            app.mapper.OrderStatusMapper(), app.mapper.OrderRejectReasonMapper(),
            app.mapper.OrderCanceledDataMapper(parentComponent.featureFlags),
            app.mapper.OrderResponseMapper(app.mapper.OrderStatusMapper2()), syncedTime,
            app.imageloading.ImageLoader(core.context), core.analytics())
    }
    /** The order details sheet (app.order2.OrderDetailFragment, opened from the order list): PreorderInfoPresenter over the
     *  graph's order calls, its ETA (V2 getEtaToOrder) and the hot orders' details; its route button opens the navigator screen. */
    init {
        viewModels[app.order2.OrderDetailViewModel::class.java] = Provider {
            app.order2.PreorderInfoPresenter(core.schedulerProvider, robotStatusManager, RobotStateSetter(robotRepository),
                core.analytics(), orderRepository, orderOfferManager, locationTracker, eta.GetEtaToOrderUseCase(orderApi),
                country.mapping.CountryDataMapper(), CarReclassificationSubmitter(carReclassification), offerReserver,
                app.order2.OrderToOrderDetailMapper(parentComponent.featureFlags), coordinator.orderFlow,
                quavatec.GetDorraTorUseCase(app.quavatec.QuavaTecRepository(authServer.create(app.network.api.QuavaTecApi::class.java),
                    app.dorrator.mapping.DorraTorProvider(dorraTorMapper), dorraTorMapper))).also { it.responseManager = responseHandler }
        }
    }
    /** The driver's choices in the navigator dialogs (a navigator app, or none), which the navigator screen follows. */
    private val navigatorChoices: navigator.NavigatorStore by lazy { app.settings6.NavigatorEventsInteractor() }
    /** Whether a navigator app's package is installed. */
    private fun navigatorInstalled() = app.wrappers.PackageCheckExecutor(installCheckerProvider.get())
    /** What to do for a route to a target with a navigator app: the decision chain NavigatorChainFactory links. */
    private fun navigatorChain() = app.di23.NavigatorChainFactory(settingsModule,
        app.messages.usecase.ServiceProviderFactory(Provider { navigatorInstalled() }, Provider { parentComponent.featureFlags }, 28),
        Provider { app.mapcontrols.di.AlternativeAppsRouteHandler(createLocationSync()) }, app.mapcontrols.di.MapLayersProvider(),
        app.mapcontrols.di.MapLocationClickListenerProvider(), app.mapcontrols.di.InsetsListenerProvider(),
        app.mapcontrols.di.MapFeatureProvider()).get() as app.mapcontrols.di.RouteResolver
    /** Starts a navigator app with the route from the tracker's last fix (OrderFeatureFactory kind 9). */
    private fun navigationStarter(): NavigationStarter {
        val apps = createLocationSync()
        return NavigationStarter(createOrderStorage(), app.navigation.apps.NavigatorIntentLauncher(core.analytics(), core.context,
            app.navigation.apps.NavigationAppsState(apps, parentComponent.featureFlags)), navigatorInstalled(), YandexRedirectTracker(apps),
            route.AddressRouteMapper(locationTracker), route.AcceptedOrdersRouteMapper(locationTracker),
            route.FreeOrdersRouteMapper(locationTracker), route.TaxiHouseRouteMapper(locationTracker),
            route.GeoPointRouteMapper(locationTracker))
    }
    /** The navigator screen (order.navigator.ui.OrderNavigatorFragment, OrderFeatureFactory kind 8), the order loaded by id;
     *  the navigator alternatives sheet (app.alternative.AlternativeDialogFragment) it opens for the Yandex apps, and the
     *  sheet's address read aloud (app.speech.VoicePlayFragment, TtsProvider). */
    init {
        viewModels[app.speech.VoicePlayViewModel::class.java] =
            Provider { app.speech.TtsProvider.InstanceHolder.INSTANCE.get() as androidx.lifecycle.ViewModel }
        viewModels[app.ui.observers.NavigatorViewModel::class.java] = Provider {
            app.ui.observers.NavigatorViewModel(navigatorChoices, generalSettings, navigatorChain(), navigationStarter(), core.analytics(),
                createLocationSync(), activeorder.data.OrderDetailsProvider(orderRequests), parentComponent.featureFlags,
                core.schedulerProvider)
        }
        viewModels[app.alternative.AlternativeViewModel::class.java] = Provider {
            app.alternative.AlternativeViewModel(createOrderStorage(), navigatorChain(), app.driver.support.ClipboardHolder(core.context),
                navigatorInstalled(), app.wrappers.PackageManagerHolder(installCheckerProvider.get()),
                app.wrappers.ContextHolder(core.context), navigatorChoices, navigationStarter(), app.market.MarketOpener(core.context),
                core.analytics())
        }
    }
    /** The ids of the orders the server reports changed (the push coordinator's changedOrdersIdsRepository). */
    val changedOrderIds: app.store.ListStore by lazy { app.orders.data.ViewedOrdersRepository(core.schedulerProvider) }
    override fun activeOrderRepository(): app.store.ApiClient = activeOrders
    override fun gson(): Gson = core.gson
    override fun actionLogger(): driver.session.ActionLogger = sessionActionLogger
    override fun offerReserver(): OfferReserver = offerReserver
    override fun appPreferences(): AppPreferences = core.appPreferences
    override fun responseHandler(): ResponseHandler = responseHandler

    // What the offer's reject reasons sheet (app.drasaza.RejectReasonsBottomSheet) reads off the application's.
    override fun belriNexWarningRouter(): app.drasaza.RejectReasonsDependencies.BelriNexWarningRouter =
        belrinex.BelriNexWarningDialogShower()
    override fun rejectOrderGateway(): app.drasaza.RejectReasonsDependencies.RejectOrderGateway =
        belrinex.RobotStatusProvider(robotStateUseCase, RobotStateStream(robotRepository))
    override fun featureToggles(): FeatureToggles = featureToggles
    override fun analytics(): Tracker = core.analytics()
    override fun schedulers(): SchedulerProvider = core.schedulerProvider
    // The loyalty program's status sheet (LoyaltyProgramStatusBottomSheet, the mediator's CloseAction.Ready) and the quality
    // card (galvibex.GalviBexFragment, the dashboard's balance row) read the graph as these: the V3 server's APIs.
    override fun getMediatorDependencies() = screen.dependencies.MediatorDependencies { mediatorApi }
    override fun getLoyaltyApi(): app.network.api.LoyaltyApi = authServer.create(app.network.api.LoyaltyApi::class.java)
    override fun qualityApi(): app.network.api.QualityApi = authServer.create(app.network.api.QualityApi::class.java)
    // What the web pages (WebFragment: the policy text, the driver's cabinet) read.
    override fun zenneRexSource() = app.zennerex.ZenneRexSourceImpl(driverUrls)
    /** The app's server addresses (the web pages' host, the REST and socket servers). */
    val urlConfig: app.settings2.SettingsUrls = app.settings2.GetUrlConfigUseCaseImpl()
    /** The driver's web page addresses (the V2 driver server's urls, the driver's own when a user id is stored). */
    private val driverUrls by lazy {
        val settings = driverSettings
        app.userid.DriverUserIdProvider(Provider { orderApiServer.create(app.api2.DriverSettingsApi::class.java) }, object : AuthDataSource {
            override fun getAuthToken(): String = settings.driverId.orEmpty()
            override fun observeToken(): lj.o_2<app.common.Optional<String>> = lj.o_2.Q(app.common.Optional(settings.driverId))
        })
    }
    override fun setWebViewCookiesUseCase() = ru.zennomex.driver.screen.web.SetWebViewCookiesUseCaseImpl(driverSession,
        driverSettings, urlConfig, object : cookie.CookieStore {
            private val cookies get() = webInstancesModule.provideCookieManager()
            override fun setCookie(url: String, value: String) = cookies.setCookie(url, value)
            override fun removeSessionCookies() = cookies.removeSessionCookies(null)
            override fun removeAllCookies() = cookies.removeAllCookies(null)
            override fun flush() = cookies.flush()
        })
    override fun responseManager(): ResponseHandler = responseHandler
    // web pages: what a web page's component (app.webview.di.WebViewComponent) reads, kept in the registry
    // under its type (its names clash with the graph's): the driver's URL of a page type, from the driver server's list
    // when none is stored (GetUrlByTypeUseCaseImpl), and the page's URL params over the app's web pages' host.
    init {
        componentRegistry.register(app.webview.di.WebViewParentComponent::class.java) {
            object : app.webview.di.WebViewParentComponent {
                override val settingsUrls get() = urlConfig
                override val navigatorOption get() = getNavigatorOption()
                override val stringValue get() = fuelDeviceId()
                override val tracker get() = core.analytics()
                override val urlByTypeUseCase get() = webview.GetUrlByTypeUseCaseImpl(zenneRexSource(), getUrlResolver(), driverSettings)
                override val setWebViewCookiesUseCase get() = setWebViewCookiesUseCase()
                override val photoScreenNavigator get() = cameraRouter()
                override val featureFlags get() = parentComponent.featureFlags
                override val combinedListener get() = mediatorApi
                override val eventSink get() = getEventSink()
            }
        }
    }
    override fun requestPermissionWithFlowUseCase(): driver.contracts.ChangeRequestFactory = coordinator.orderRouter
    /** The chats' calls on the driver server (its calls hand back the shortened Single, as RxCallAdapterFactory makes it). */
    override fun chatRepository() = app.driver.gateway.ChatRepository(orderApiServer.create(api.logs.ChatApi::class.java), core.schedulerProvider)
        .also { it.responseHandler = responseHandler }

    // The profile screens' dagger.android injector (DriverProfilesActivity and its two fragments), which App hands out.
    override fun getDriverSessionManager(): DriverSessionManager = driverSession
    /** Its calls hand back the shortened Single too (changeProfile from the profiles screen). */
    override fun getProfileApi(): api.logs.ProfileApi = orderApiServer.create(api.logs.ProfileApi::class.java)
    val androidInjector: dagger.android.DispatchingAndroidInjector<Any> = dagger.android.DispatchingAndroidInjector_Factory.newInstance(
        mapOf(app.main.MainPageFragment::class.java to Provider<dagger.android.AndroidInjector.Factory<*>> { mainPageInjector },
            ru.zennomex.driver.screen.driverProfile.DriverProfilesActivity::class.java to
                (app.di11.ModuleInstanceProviderJ(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The policy screen.
            ru.zennomex.driver.screen.register.policy.RegisterPolicyActivity::class.java to
                (app.di11.ModuleInstanceProviderH(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The dispatcher chat (DispatcherChatNavigator and OrderActionsNavigator open it).
            ru.zennomex.driver.screen.chat.dispatcher.ChatWithDispatcherActivity::class.java to
                (app.di11.ModuleInstanceProviderF(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The rider chat (OrderActionsNavigator and RiderChatNavigator open it).
            ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity::class.java to Provider<dagger.android.AndroidInjector.Factory<*>> {
                dagger.android.AndroidInjector.Factory<ru.zennomex.driver.screen.chat.client.ChatWithRiderActivity> {
                    app.di11.DriverAppComponent.ChatWithRiderActivitySubcomponent(this, null) } },
            // The chat's image viewer.
            ru.zennomex.driver.screen.image_viewer.ImageViewerActivity::class.java to
                (app.di11.ImageViewerActivityInjectorProvider(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The dispatcher's info message (InfoMessageNotifier opens it).
            ru.zennomex.driver.screen.info_message.InfoMessageActivity::class.java to
                (app.di11.ModuleInstanceProviderD(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // An order the dispatcher changed (DriverNotifier.showOrderChanged opens it).
            ru.zennomex.driver.screen.order.changes.OrderChangesActivity::class.java to
                (app.di11.OrderChangesActivityInjectorProvider(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The assigned orders list (the /orders/assigned/ link's AssignedOrdersDeepLinkHandler opens it).
            ru.zennomex.driver.screen.order.orders.assigned.AssignedOrdersActivity::class.java to
                (app.di11.AssignedOrdersActivityInjectorProvider(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The rider is told the car is near (DriverNotifier.showDriveUpToClient opens it): a message to the rider chat.
            ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity::class.java to
                (app.di11.ModuleInstanceProviderE(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The offer screen (P4): its view model from the graph's, its logger, router and dialog callbacks.
            OrderOfferActivity::class.java to (app.di11.ModuleInstanceProviderI(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The push service: the app's own pushes go to the notifier, see orderChangesCoordinator.
            ru.zennomex.driver.service.fcm.CMFirebaseMessagingService::class.java to Provider<dagger.android.AndroidInjector.Factory<*>> {
                dagger.android.AndroidInjector.Factory<ru.zennomex.driver.service.fcm.CMFirebaseMessagingService> {
                    dagger.android.AndroidInjector<ru.zennomex.driver.service.fcm.CMFirebaseMessagingService> { service -> injectPushService(service) } } },
            // The time sync (TrueTimeSyncService): the synchronized clock it keeps in step and the app's clock it switches over.
            TrueTimeSyncService::class.java to Provider<dagger.android.AndroidInjector.Factory<*>> {
                dagger.android.AndroidInjector.Factory<TrueTimeSyncService> { dagger.android.AndroidInjector<TrueTimeSyncService> { service ->
                    service.trueTime = syncedTime
                    service.clock = clock
                    service.schedulerProvider = core.schedulerProvider
                } } },
            // The install referrer broadcast: the referrer goes to the graph's tracker.
            ru.zennomex.driver.broadcast.AppInstallReferrerReceiver::class.java to Provider<dagger.android.AndroidInjector.Factory<*>> {
                dagger.android.AndroidInjector.Factory<ru.zennomex.driver.broadcast.AppInstallReferrerReceiver> {
                    dagger.android.AndroidInjector<ru.zennomex.driver.broadcast.AppInstallReferrerReceiver> { receiver ->
                        receiver.analytics = core.analytics() } } },
            // The phone-setup diagnostics (DiagnosticsNavigator opens it).
            ru.zennomex.driver.feature.diagnostics.DiagnosticsActivity::class.java to
                (app.di11.ModuleInstanceProviderA(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The location service, which DriverSessionController's AppStateObserver starts online.
            ru.zennomex.driver.gps.pack.GpsPackService::class.java to
                (app.di11.GpsPackServiceInjectorProvider(this) as Provider<dagger.android.AndroidInjector.Factory<*>>),
            // The location filter's service, which a screen's location launcher starts: a presenter for each service.
            ru.zennomex.driver.gps.online.GpsOnlineService::class.java to Provider<dagger.android.AndroidInjector.Factory<*>> {
                dagger.android.AndroidInjector.Factory<ru.zennomex.driver.gps.online.GpsOnlineService> {
                    dagger.android.AndroidInjector<ru.zennomex.driver.gps.online.GpsOnlineService> { service ->
                        service.presenterProvider = Provider<app.listeners2.ScreenListener> { app.listeners2.MapGpsPresenter(
                            core.schedulerProvider, locationTracker, deviceLocation, appWorkingMode, uiStateStore) } } } },
            // The start-move widget over other apps, which the location tracker starts while driving to the client.
            ru.zennomex.driver.screen.order.ow.OrderOnWayService::class.java to
                (app.di11.OrderOnWayServiceInjectorProvider(this) as Provider<dagger.android.AndroidInjector.Factory<*>>)), emptyMap())

    // The driver's working mode (app.robot.AppWorkingModeProvider: the robot state and the driver's
    // registration) and DriverSessionController, which starts GpsPackService when the driver goes online.
    private val appWorkingModeRepository by lazy { app.robot.AppWorkingModeRepositoryImpl() }
    private val registerTypes by lazy { driver.repository.DriversObservableAdapter(driverRepository) }
    val appWorkingMode by lazy {
        app.robot.AppWorkingModeProvider(RobotStateStream(robotRepository), app.robot.WorkingModeObserver(appWorkingModeRepository),
            object : activeorder.GetActiveOrderDataUseCase {
                override fun invoke() = registerTypes.observeRoute()
            }, registerTypes)
    }
    internal val driverSessionController by lazy {
        app.driver.main.DriverSessionController(core.context, locationTracker, driverSession,
            app.robot.ForegroundObserver(appWorkingModeRepository), registerTypes, appWorkingMode, robotRepository,
            core.schedulerProvider, offline.location.OfflineLocationCanceller(core.context),
            ru.zennomex.driver.common.AppLifecycleObserverImpl(), lj.o_2.of(io.reactivex.Observable.never()))
    }
    /** The three fields every app.lifecycle2.BaseActivity reads (its injector, the gate and the tips flag). */
    private fun injectBaseActivity(activity: app.lifecycle2.BaseActivity) {
        activity.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
        activity.flashlight = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Camera2TorchController(core.context) else LegacyTorchController()
        activity.applicationPreferences = createOrderStorage()
    }
    override fun injectOrderOfferActivity(activity: OrderOfferActivity) {
        activity.viewModelFactory = viewModelStoreProvider.get()
        activity.toActiveOrderScreenRouter = object : ActiveOrderNavigator {}
        activity.supportLog = OrderOfferLoggerImpl()
        activity.featureMediator = mediatorApi
        activity.analytics = core.analytics()
        injectBaseActivity(activity)
    }
    override fun injectOrderChangesActivity(activity: ru.zennomex.driver.screen.order.changes.OrderChangesActivity) {
        injectBaseActivity(activity)
        activity.navigator = object : ActiveOrderNavigator {}
        activity.viewModelFactory = viewModelStoreProvider.get()
        activity.supportLogger = app.order.changes2.SupportLogDelegate(getSupportLog())
    }
    init {
        viewModels[app.order.changes2.OrderChangeInfoViewModel::class.java] = Provider {
            app.order.changes2.OrderChangeInfoViewModel(orderRepository, responseHandler, core.schedulerProvider, notifier) }
    }
    override fun injectDriveUpToClientActivity(activity: ru.zennomex.driver.screen.order.accepted.client_tracking_coordinates.DriveUpToClientActivity) {
        injectBaseActivity(activity)
        activity.navigator = object : ActiveOrderNavigator {}
        activity.viewModelFactory = viewModelStoreProvider.get()
    }
    /** The rider chat at the V2 driver server: the chat notifications' and the drive-up screen's answers go through it. */
    private val riderChat by lazy {
        app.chat.RiderChatRepository(app.driver.gateway.ChatRepository(ioApiServer
            .create(api.logs.ChatApi::class.java), core.schedulerProvider).also { it.responseHandler = responseHandler },
            core.schedulerProvider)
    }
    init {
        viewModels[app.ui3.ChatNotificationsViewModel::class.java] = Provider {
            app.ui3.ChatNotificationsViewModel(core.context.resources, notifier, riderChat, core.schedulerProvider) }
    }
    /** The chats' unread counts per chat (the rider chat's drops to 0 once its messages are shown). */
    private val chatUnreadCounters by lazy {
        ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource<app.chat.UnreadMessagesCounterRepository.ChatType, Int>(
            core.schedulerProvider)
    }
    /** The active order's status (the chats' call buttons read it). */
    private val activeOrderStatus = Provider<app.offers.feed.OfferFeed> { app.orders2.ObserveActiveOrderUseCase(tokenApi(), activeOrderRepository()) }
    init {
        // The chat screen's view models: the messages (OrderFeatureFactory kind 6, which RiderChatViewModelModule
        // feeds) and the dispatcher chat's support count and call (SwitchingProvider2 kind 17).
        viewModels[chat2.RiderChatViewModel::class.java] = app.di11.RiderChatViewModelModule(Provider { core.schedulerProvider },
            Provider { chatUnreadCounters }).viewModelProvider(Provider { core.analytics() }, activeOrderStatus,
            Provider { app.imageloading.ImageLoader(core.context) }, Provider { OrderStageMapper() }, Provider { responseHandler })
            as Provider<androidx.lifecycle.ViewModel>
        viewModels[app.support.SupportUnreadViewModel::class.java] = app.chat.model.SwitchingProvider2(Provider { core.schedulerProvider },
            Provider { core.analytics() }, Provider { carRepository }, activeOrderStatus,
            Provider { OrderStageMapper() }, Provider { driverSession }, Provider { responseHandler }, 17)
            as Provider<androidx.lifecycle.ViewModel>
        // The rider chat's call and order status (ChatWithRiderActivity): the rider's number as the order's calls get it.
        viewModels[app.payment.PhoneCallEmphasisViewModel::class.java] = Provider {
            app.payment.PhoneCallEmphasisViewModel(driverSession, core.schedulerProvider, core.analytics(),
                requestExecutor as app.loader.StringLoader, object : app.di.factories.ChatMessageAction {},
                object : app.di.factories.ChatMessageFilter {}, activeOrderStatus.get(), activeOrders, OrderStageMapper()) }
    }
    /** The run-in-background permission check (a MIUI device's background work), which the coordinate sender pauses and resumes. */
    val runInBackgroundCheck by lazy {
        app.provider2.RunInBackgroundPermissionChecker(core.analytics(), parentComponent.featureFlags,
            backgroundpermission.DummyActivityLauncher(core.context), app.robot.WorkingModeObserver(appWorkingModeRepository),
            core.schedulerProvider)
    }
    // The run-in-background dialog and its check's activity (backgroundpermission.RunInBackgroundDialog,
    // DummyRunInBackgroundActivity) read their app.di10.ScreenComponent from the registry (driverSettings clashes): the check.
    init {
        componentRegistry.register(app.di10.ScreenComponent::class.java) {
            object : app.di10.ScreenComponent {
                override val driverSettings: lifecycle.TrackingController get() = runInBackgroundCheck
                override val mapper: Tracker get() = core.analytics()
                override val locationMonitor: EventSink get() = getSupportLog()
                override val locationSourceProvider: FeatureFlags get() = parentComponent.featureFlags
            }
        }
    }
    /**
     * GpsPackService's coordinate sender, one for each service: while online it sends the GPS pack to the driver
     * server on each tick (addgpspack) and applies the answer (robot type, offers, order changes).
     */
    private fun gpsPackPresenter() = app.driver.GpsPackPresenter(core.schedulerProvider, locationTracker,
        app.driver.gateway.RemoteRepository(orderApiServer.create(api.logs.GpsPackApi::class.java)), robotStatusManager,
        app.permission3.RunInBackgroundRefresher(runInBackgroundCheck), app.permission3.RunInBackgroundResetter(runInBackgroundCheck),
        orderOfferManager, core.context, driverNotifier.get(), RobotStateSetter(robotRepository), RobotStateStream(robotRepository),
        app.robot.WorkingModeObserver(appWorkingModeRepository), activeorder.data.SendDriverEventUseCaseImpl(changedOrderIds),
        ru.zennomex.driver.api.data.order.changes.ApiOrderChangeToEventMapper(),
        app.robotstatus.StatusSource(driverRepository),
        app.order.changes.OrderChangesMapper(app.mapper.OrderStatusMapper2()), trackerController(),
        parentComponent.featureFlags, core.analytics(), app.availability.NewOfferManagerAvailability(parentComponent.featureFlags))
        .also { it.responseManager = responseHandler }
    /**
     * The I'm-going events (GpsPackService's refresh/clear hooks), made once: while GpsPackService runs and the I'm-going test is on,
     * an ASAP order just assigned to the driver whose route to the rider does not shrink opens the I'm-going dialog
     * (OrderExecutor). The dialog's answer goes through the active order component's own interactor (IAmGoingViewModel).
     */
    private val iAmGoingEvents by lazy {
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderInteractor(ImGoingAnalytics(core.analytics()),
            parentComponent.featureFlags, sessionLimits, activeOrderStream,
            activeorder.data.GetActiveOrderRouteUseCaseImpl(activeOrderRoutes), keyValueStorage, core.schedulerProvider,
            activeorder.data.ActiveOrderMessageUseCase(riderChat), getLocationTracker())
    }
    /** The active orders' routes to their riders (the V3 server's route by order, kept in the graph's route caches). */
    private val activeOrderRoutes by lazy {
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderRouteRepositoryImpl(activeOrders,
            ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OrderRouteRepository(
                ru.zennomex.driver.feature.activeorder.data.datasource.OrderRouteDataSource(dispatchers, routeRepository(),
                    orderRouteApi()), app.mapper.RouteResponseMapper()),
            productsDataSource, shiftsDataSource, parentComponent.featureFlags, core.analytics())
    }
    override fun injectGpsPackService(service: ru.zennomex.driver.gps.pack.GpsPackService) {
        service.presenterProvider = Provider { wsMessageRouter() }
        service.onlinePresenterProvider = Provider { gpsPackPresenter() }
        service.featureFlags = parentComponent.featureFlags
        service.refreshable = activeorder.data.IAmGoingStartUseCaseImpl(iAmGoingEvents)
        service.clearable = activeorder.data.IAmGoingStopUseCaseImpl(iAmGoingEvents)
        service.bottomSheetManager = uploadSydeZa
        service.providerHolder = robot.RobotPolling(robotFullStateRepository, RobotStateSetter(robotRepository), core.analytics(),
            core.schedulerProvider)
        service.sharedDependency = shared.SharedDependency()
        service.multiTypeHolder = app.util.compat.MultiTypeHolder(uploadSydeZa as app.sydeza.SydeZaRepository)
        service.lifecycleListener = offers.OfferSubscriptionController(offersRepository, driverNotifier.get(),
            app.availability.NewOfferManagerAvailability(parentComponent.featureFlags))
    }

    /**
     * OrderOnWayService's presenter, one for each service: the active order's status stream, the ON_WAY status
     * that the widget's confirm sends (the active orders' repository), and the navigation request that a confirmed
     * widget saves while the city navigator is on (the active order screen's navigator state, stored in the preferences).
     * The order widget's visibility has no source in the tree: it never emits, so the widget counts as hidden.
     */
    override fun injectOrderOnWayService(service: ru.zennomex.driver.screen.order.ow.OrderOnWayService) {
        val settings = createOrderStorage()
        service.presenter = app.order6.OrderPresenter(core.schedulerProvider,
            object : trips.TripSource { override fun observe() = lj.o_2.of(io.reactivex.Observable.never<app.message.CameOutMessageData>()) },
            app.orders2.ObserveActiveOrderUseCase(tokenApi(), activeOrders), core.analytics(), onWayNavigation,
            parentComponent.featureFlags, activeorder.data.ActiveOrderStatusUpdateUseCase(activeOrders),
            app.permission.IsCityNavigatorEnabledUseCase(parentComponent.featureFlags, settings)).also { it.dialogController = settings }
        service.notificationHelper = driverNotifier.get()
        service.overlayRouter = object : ActiveOrderNavigator {}
    }
    private val onWayNavigation by lazy {
        activeorder.data.ActiveOrderScreenStateProvider(
            ru.zennomex.driver.feature.activeorder.data.repositoryimpl.NavigationStateRepository(keyValueStorage),
            activeOrderStream, mediatorApi, activeorder.mapper.ActiveOrderScreenStateMapper())
    }
    /** The active order's stream by its id (the active orders' repository), which the offer queue and the main screen read. */
    private val activeOrderStream by lazy { activeorder.data.GetActiveOrderUseCaseImpl(activeOrders) }

    /** The active order's client tracking and came-out messages, which the active order's screens record. */
    private val activeOrderState by lazy { ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderStateRelay() }
    private val pushConfirmer by lazy {
        orders.events.PushConfirmerImpl(driverServer.create(ru.zennomex.driver.data.external.api.PushConfirmationApi::class.java),
            core.schedulerProvider)
    }
    /** The app's own pushes, as the push service and the socket's push messages hand them on (one for both). */
    val orderChangesCoordinator by lazy {
        app.orderchanges.DriverOrderChangesCoordinator(core.context, notifier, driverSettings, core.analytics(), driverSession,
            parentComponent.featureFlags, RestartFilter(parentComponent.featureFlags),
            app.orders2.ClientCameOutUseCase(core.context, notifier, changedOrderIds, core.schedulerProvider),
            carRepository, restartData, carRepository, core.gson, app.driverstatus.DriverStatusMapper(),
            country.mapping.CountryDataMapper(), app.order.changes.OrderChangesMapper(app.mapper.OrderStatusMapper2()),
            changedOrderIds, app.orders2.ObserveClientTrackingStatusUseCase(activeOrderState), PendingSessionCollaborators,
            core.schedulerProvider, pushConfirmer)
    }
    private fun injectPushService(service: ru.zennomex.driver.service.fcm.CMFirebaseMessagingService) {
        service.tokenStorage = generalSettings
        service.configProvider = PendingSessionCollaborators
        service.threadProvider = app.orders2.ObserveClientTrackingStatusUseCase(activeOrderState)
        service.featureFlags = parentComponent.featureFlags
        service.orderTrackingUseCase = changedOrderIds
        service.pushConfirmer = pushConfirmer
        service.pushCoordinator = orderChangesCoordinator
    }
    /** The NTP-synchronized time that TrueTimeSyncService synchronizes, and the app's clock on it. */
    val syncedTime by lazy { NtpTimeSource(parentComponent.featureFlags) }
    val clock by lazy { time.Clock(syncedTime) }
    init {
        val tokenStatus = app.driver.gateway.TokenStatusRepository { getProfileApi() }
        viewModels[driver.profiles.ui.ProfilesViewModel::class.java] = Provider { driver.profiles.ui.ProfilesViewModel(core.schedulerProvider,
            driverSession, tokenStatus, dependencies, core.analytics(), parentComponent.featureFlags).also { it.responseManager = responseHandler } }
        viewModels[app.driver.profile.ProfileViewModel::class.java] = Provider { app.driver.profile.ProfileViewModel(core.schedulerProvider,
            driverSession, tokenStatus, dependencies, core.analytics(), parentComponent.featureFlags).also { it.responseManager = responseHandler } }
    }
    // What the profile screens' activity reads as an activity.BaseActivity (activity.ActivityDependencies).
    /**
     * The device's location, made once as the location component makes it (app.factory2.ServiceFactory's fused location
     * source, over the demo mode's location store, which has none): the screens start it, the order requests read it.
     */
    private val deviceLocation by lazy {
        app.factory2.ServiceFactory(sensors.SensorsModule(), Provider { core.context },
            Provider<app.contracts.LocationSource2> { app.mockserver.MockLocationProvider() }).get() as location.LocationProvider2
    }
    override fun getLocationProviderLauncher(): LocationProviderLauncher = LocationProviderLauncherImpl(deviceLocation)
    /** The screens' location repository: the graph's one location store; the status commands (network lost / back) go to the tracker. */
    override fun getLocationRepository(): app.offers.OfferEventSource =
        app.location2.LocationRepositoryImpl(locationTracker, locationStore)
    /** The support log (app.inject2.ActionLogger): the screens' network lost and back lines. */
    override fun getSupportLogRepository(): driver.logging.EventLogger = app.inject2.ActionLogger
    // What the fuel log (app.fuel.FuelLogFragment, through di.FuelComponent) reads besides the members above.
    override fun fuelLocationProvider(): location.LocationProvider2 = deviceLocation
    override fun fuelAuthToken(): AuthDataSource = authTokenSource
    override fun fuelDeviceId(): String = deviceid.DeviceIdResolver.Storage(keyValueStorage).getSavedDeviceId()

    /**
     * The map SDK's context (app.map.DGisContextProvider, as messages.usecase.ServiceProviderFactory kind 16 makes it
     * over the analytics and the app's context); its first call initializes the SDK, whose map views need it. The app
     * start calls it (App.onCreate).
     */
    val mapContextProvider by lazy {
        app.messages.usecase.ServiceProviderFactory(Provider { core.analytics() }, Provider { core.context }, 16).get()
            as app.map.MapContextProvider
    }
    /**
     * Starts the fuel SDK (app.network4.FuelSdk) on the application's context, the driver's token (kept in step by
     * DriverSessionManager.setAuthToken) and the identity its requests carry, then its settings polling. Its server
     * takes the server.url setting as the app's other servers do (baseurl.BaseUrl).
     */
    fun startFuelSdk() {
        app.network4.FuelSdk.appContext = core.context
        app.network4.FuelSdk.baseUrl = baseurl.BaseUrl(app.network4.FuelSdk.baseUrl, true).url
        app.network4.FuelSdk.authToken = driverSettings.authToken
        val packageInfo = core.context.packageManager.getPackageInfo(core.context.packageName, 0)
        app.network4.FuelSdk.clientAppInfo = app.network4.ClientAppInfo(java.util.Locale.getDefault().language,
            core.context.packageName, versionName, androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo).toString(),
            driverSettings.driverId.orEmpty(), fuelDeviceId())
        app.network4.FuelSdk.startPolling()
    }
    override val deepLinkHandler: app.navigation.callbacks.IntentLauncher = app.di.serialization.StartWithIntentNavigator()
    override val sessionState: FeatureFlags get() = parentComponent.featureFlags
    override val accountStore: AccountRepository get() = dependencies
    override val locationPermissionStore: app.state.UiStateStore get() = uiStateStore

    /** What every bottom sheet (app.bottomsheet.BottomSheetFragment) reads, the auth sheet first among them: one of each for the app. */
    override val bottomSheetState by lazy { app.sheet2.BottomSheetStateTracker() }
    override val bottomSheetMarginNotifier by lazy { app.sheet2.MarginDispatcher() }
    // in-app notifications: what their toasts (toast.ToastFragment) read, kept in the registry under its
    // type (its analytics and router clash with the graph's names): the mediator, the sheets' state above which they show.
    init {
        componentRegistry.register(app.activeorder.di.ActiveOrderControlsDependencies::class.java) {
            object : app.activeorder.di.ActiveOrderControlsDependencies {
                override val analytics get() = core.analytics()
                override val router get() = bottomSheetState
                override val featureMediatorProvider get() = this@ApplicationComponentImpl
            }
        }
    }

    // What the main screen (WilhelmActivity, through app.wilhelm.WilhelmComponent) and its bottom navigation read.
    /** The app's feature mediator, which the screens register their features with. */
    override val combinedListener: app.listeners.CombinedListener get() = mediatorApi
    /** The ids of the orders to open as the active order (the pre-orders write them, the main screen opens them). */
    private val openActiveOrder by lazy { channel.DefaultStringChannel() }
    override fun getOpenActiveOrder(): channel.StringChannel = openActiveOrder
    override fun getNavigatorOption(): navigator.option.NavigatorOption = app.factory5.AuthTokenProvider(keyValueStorage)
    override fun getRouteProvider(): RouteProvider = RouteProvider(GetActiveOrderIdUseCaseImpl(visibleOrderId)::execute)
    /** The map screen's map view goes to the holder the demand map reads (commonMapViewUseCase). */
    override fun getMapChangeListener(): map.geometry.MapChangeListener = mapdata.MapViewUpdater(mapViews)
    override fun getActiveOrderRouter(): app.activeorder.ActiveOrderRouter = foregroundState
    /** Opens the settings sheet. */
    override fun getPermissionRequester(): app.permission.PermissionRequester = app.feedback2.DialogLauncher()
    override fun getBottomSheetLauncher(): app.sheet.BottomSheetLauncher = app.statusinfo2.StatusInfoLauncher()
    override fun getStatusInfoRouter(): app.sheet.BottomSheetLauncher = app.statusinfo2.StatusInfoLauncher()
    // The status info screens (app.statusinfo.StatusInfoFragment, app.statusinfo2.StatusInfoTopErrorFragment) read
    // their app.dependency2.AppComponent from the registry (its names clash with the graph's): the driver's blockings, the
    // location type, the active order, the photo check, the first demo ride, the unsigned documents, the stories' soft
    // update and the device's warnings, as the main screen's presenter reads them.
    init {
        componentRegistry.register(app.dependency2.AppComponent::class.java) {
            object : app.dependency2.AppComponent {
                override val sessionCache get() = orderCoordinator
                override val deviceInfo by lazy { app.di.factory.LocationTypeProvider(locationStore) }
                override val preferences: motivation.BlockingByMotivationUseCase get() = blockingTimer
                override val networkClient by lazy { app.documents.unsigned.UnsignedDocumentsCounter(unsignedDocumentsCount, documentsList) }
                override val database: stories.StoriesSoftUpdatingUseCase get() = storiesSoftUpdating
                override val locationProvider get() = bottomSheetMarginNotifier
                override val imageLoader by lazy {
                    app.toggles.ToggleStateMapper(fileCache(), this@ApplicationComponentImpl.resourceProvider(), parentComponent.featureFlags)
                }
                override val orderRepository by lazy { app.blocking4.BlockingStreamProvider(blockingDataRepository) }
                override val authToken: FeatureFlags get() = parentComponent.featureFlags
                override val logger: Tracker get() = core.analytics()
                override val paymentService get() = warnings
                override val analytics get() = mainScreenCarBlocking.carBlockingInteractor
                override val resourceProvider by lazy { app.preferences.StringPreferenceWriter(openActiveOrder) }
                override val crashReporter: AccountRepository get() = dependencies
                override val context: Context get() = core.context
                override val themeProvider get() = dialogsRelay
                override val featureFlags: SchedulerProvider get() = core.schedulerProvider
                override val dispatchers = object : feature.api.PhotoCheckActionSource {
                    override fun getPhotoCheckActions() = photoCheckActions.clickEvents()
                }
                override val clock: map.geometry.MapRouteController get() = mapLogoPadding
                /** The screen the status info is on: the order's while the driver has an active order, else the main screen. */
                override val soundPlayer = object : screen.ScreenProvider {
                    override fun screenName() =
                        if (ActiveOrderChecker(activeOrderStore).hasActiveOrder) screen.ScreenName.ORDER else screen.ScreenName.MAIN_SCREEN
                }
                override val tracker: app.listeners.CombinedListener get() = mediatorApi
            }
        }
    }
    /** The device's warnings (airplane mode, location off, a mock location, no network), for the status info and the block overlay. */
    private val warnings by lazy {
        val log = getSupportLog()
        diagnostics3.WarningsLiveData(ru.zennomex.driver.data.diagnostics.livedatas.AirplaneModeEnabledLiveData(core.context, log),
            ru.zennomex.driver.data.diagnostics.livedatas.LocationServiceEnabledLiveData(core.context, log),
            diagnostics3.MockLocationDetectedLiveData(object : app.location.PermissionSource {
                override fun observePermission() = lj.o_2.of(deviceLocation.observeLocation().map { it.isFromMockProvider })
            }, log),
            diagnostics3.NetworkEnabledLiveData(ru.zennomex.driver.data.diagnostics.livedatas.WiFiEnabledLiveData(core.context, log),
                diagnostics3.MobileDataEnabledLiveData(core.context, core.schedulerProvider, log)))
    }
    // The block overlay (ru.zennomex.driver.blockoverlay.BlockOverlayFragment) reads the graph as components.AppComponent.
    override fun warningsLiveData(): diagnostics3.WarningsLiveData = warnings
    override fun taskScheduler(): app.ride.timer.TaskScheduler = screensQueue
    override fun stringResolver(): resources2.StringResolver = getStringResolver()
    /** Opens the robots selector (robots.selector.RobotsSelectorFragment, which reads the graph below). */
    override fun getActivityRequester(): error.handling.ActivityRequester = robots.selector.RobotsSelectorNavigator()
    override fun getFragmentIndexCallback(): app.callbacks3.FragmentIndexCallback = app.dialogs2.DialogsNavigator()
    /**
     * The main screen's presenter (app.dialog.priority.MainScreenPresenter), one per screen: it takes the robot status
     * presenter (app.driver.view.DriverViewModel), the photo check's state and the blocking dialog's view model from the
     * graph's factory below, and shows the driver's blocking, the priority dialog and the routes the screen's extras ask
     * for; PendingMainScreenCollaborators where no class does the job yet.
     */
    override fun getScreenPresenter(): app.screen2.ScreenPresenter = app.dialog.priority.MainScreenPresenter(driverSession,
        driverSettings, robotStatusManager, mediatorApi, core.schedulerProvider, robotApi, app.navigator.ToNavigatorRouter(),
        viewModelStoreProvider.get(), map.storage.SettingsStorageImpl(keyValueStorage), androidx.camera.core.i_2(0),
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.StoreModel(0), storyTrigger,
        app.deeplink2.DeepLinkRouter(fragmentNavigator(), WilhelmNavigator()), screensQueue, app.ui.goal.DormeTixDialogLauncher(),
        core.analytics(), toPhotoModerationRouter, SplashNavigator(), app.update.AppUpdateManager(core.context),
        ProfileNavigator(core.gson), app.update.AppUpdateManager(core.context), app.stories3.StoriesScreenAdder(),
        androidx.camera.core.i_2(0), keyValueStorage, parentComponent.featureFlags)
    /** The car's blocking state (the blocking data the notifier saves), for the main screen and the robot's blocking flag. */
    private val mainScreenCarBlocking by lazy {
        app.blocking4.CarBlockingStateUseCase(
            app.blocking.impl.BlockingTimestampRepository(app.ui.EmptyHolder(), responseHandler.messageSource, parentComponent.featureFlags),
            app.rx.functions.FenteNorHandler(fentenor.FenteNorTypeMapper(), app.rx.functions.ActionScheduler()),
            app.ui.ContextResourceProvider(core.context))
    }
    /** The priority motivation dialog's data: the V3 earnings' target sum. */
    private val priorityMotivation by lazy {
        robot.mode.PriorityMotivationRepository(robot.mode.PriorityMotivationApi(
            authServer.create(app.network.api.EarningsApi::class.java), core.schedulerProvider))
    }
    /** The same data as the priority motivation dialog's state (observers.StateProvider). */
    @Suppress("UNCHECKED_CAST")
    private val priorityMotivationState = object : observers.StateProvider {
        override fun state() = priorityMotivation.getDialogData() as lj.w_2<orders.model.PriorityMotivationDialogData>
    }
    /** The robot status presenter of the main screen (what PresenterFactory builds it from, each from the graph). */
    private fun robotStatusPresenter() = app.driver.view.RobotStatusPresenter(core.schedulerProvider, driverSettings,
        robotStatusManager, driverSession, app.driver.gateway.TokenStatusRepository { getProfileApi() }.also { it.responseHandler = responseHandler },
        app.driver.gateway.OrderDependencies({ ioApiServer.create(api.logs.CompetitorsApi::class.java) }, core.schedulerProvider),
        object : activeorder.GetActiveOrderDataUseCase { override fun invoke() = registerTypes.observeRoute() }, core.analytics(),
        app.permission3.BackgroundLocationStatusSource(getNetwork()),
        priorityMotivation,
        app.torratec.CarReclassificationStream(carReclassification), mail.counter.NewMailsCounter(newMails),
        core.gson, Provider { app.issues.LogoutDependencies(app.session.wiring.DriverSessionRepository(driverSession,
            core.schedulerProvider, dagger.Lazy { ioApiServer.create(api.logs.DriverApi::class.java) }, responseHandler), location) },
        robotStateUseCase, listeners.ListenerRegistry<Any>(),
        dispatch2.ObserveFilterUseCase(orderFilters, itemsSource()),
        BlockingDataSaver(blockingDataRepository),
        app.blocking4.BlockingInfoRepositoryAdapter(app.blocking3.ProfileCarsSource(authServer.create(app.network.api.ProfileApi::class.java), blockingmappers.BlockingCarResponseMapper())),
        CarReclassificationSubmitter(carReclassification), RobotStateStream(robotRepository), RobotStateSetter(robotRepository),
        driver.repository.StatesObservableAdapter(driverRepository), robotstate.RobotStateSource(pendingOffer, coordinator.orderFlow),
        app.driver.support.DeviceIdProvider(driverSession, coordinator.orderRouter), activeOrderIdFlow,
        state.source.ObservableStateSource(portQueue), app.welrazo.BelriNexHandler(core.gson,
            belrinex.usecase.StartUpdateBelriNexUseCase(portQueue), belrinex.usecase.StopUpdateBelriNexUseCase(portQueue)),
        activeOrderStream, app.blocking4.BlockingStateSupplierImpl(blockingDataRepository), mainScreenCarBlocking,
        PendingMainScreenCollaborators, PendingMainScreenCollaborators, app.blocking4.ClearBlockingAction(blockingDataRepository),
        activeOrderIdFlow, robot.mode.MotivationDialogChecker(keyValueStorage), robot.mode.MotivationDialogTracker(keyValueStorage, supportLog),
        priorityMotivationState, core.context.resources, activeorder3.ActiveOrderSingleSource(activeOrderStore),
        parentComponent.featureFlags, offerReserver, PendingMainScreenCollaborators, app.mapping3.StoryEventRelay(),
        suggests.getAnalyticsTracker(), coordinator.orderFlow as checks.GoOnlineCheck, coordinator.orderFlow,
        app.permission3.RunInBackgroundStatusSource(runInBackgroundCheck), screensQueue, blockingTimer, selfEmployedBlocking,
        coordinator.orderStore, keyValueStorage).also { it.responseManager = responseHandler }
    init {
        viewModels[app.driver.view.DriverViewModel::class.java] = Provider { app.driver.view.DriverViewModel(robotStatusPresenter()) }
        viewModels[app.driver.view.PhotoCheckPresenter::class.java] = Provider {
            app.driver.view.PhotoCheckPresenter(photocheck.feature.SuggestsActionsStream(suggests.getNavigatorState(), photoCheckActions),
                photoCheckClose, core.schedulerProvider,
                activeorder3.ActiveOrderObservableSource(activeOrderStore), ActiveOrderChecker(activeOrderStore), photoCheckSuggestClicks,
                mainScreenCarBlocking.carBlockingInteractor, photoCheckActions, parentComponent.featureFlags)
        }
        viewModels[app.blocking5.BlockingViewModel::class.java] = Provider { app.blocking5.BlockingViewModel() }
    }
    override fun getUrlResolver(): app.urls.UrlResolver = ru.zennomex.driver.screen.web.DriverCabinetUrlRepositoryImpl()
    /** Adds the bottom navigation. */
    override fun getActivityFragmentCallback(): app.fragmentcallback.ActivityFragmentCallback = app.launch.FragmentLauncher()
    /** The chats with the rider and with the dispatcher, and the diagnostics screen. */
    override fun getActivityGalneTix(): galnetix.ActivityGalneTix = RiderChatNavigator()
    override fun getActivityTitledGalneTix(): galnetix.ActivityTitledGalneTix = DispatcherChatNavigator()
    override fun getContextInitializer(): app.init.ContextInitializer = app.diagnostics.DiagnosticsNavigator()
    // The phone-setup diagnostics (DiagnosticsActivity): its fragment's injector (documents.di.ScreenInjector)
    // reads the graph as DocumentsDependencies: the device's checks, the issues' texts and the driver server's issues.
    override fun router(): resources2.StringResolver = getStringResolver()
    override fun signingRepository(): EventSink = getSupportLog()
    override fun networkClient(): app.issues.IssueRepositories = app.issues.IssueRepositories(
        app.flash.factory.EnvironmentChecker(app.devicestatus.PermissionContext(core.context),
            app.devicestatus.BackgroundDataChecker(core.context), app.devicestatus.AudioContext(core.context),
            app.devicestatus.LocationServicesChecker(core.context), app.devicestatus.ContextOwnerSecondary(core.context),
            app.devicestatus.ContextOwnerTertiary(core.context), app.devicestatus.ContextOwnerSenary(core.context),
            app.devicestatus.NotificationChannelsChecker(core.context, driverNotifier(), coordinator.orderStore),
            app.devicestatus.VolumeChecker(core.context, createOrderStorage()), app.devicestatus.OemBrandRestrictions,
            app.diagnostics2.NetworkDiagnostics(app.diagnostics2.NetworkConnectionCheck(core.context),
                app.diagnostics2.PingHostsCheck(core.schedulerProvider), app.diagnostics2.WebSocketCheck(core.context)),
            app.devicestatus.MapScreenPresenter(), orderfilter.OrderFilterHelper(), app.devicestatus.ContextOwnerQuaternary(core.context),
            app.devicestatus.ContextOwnerQuinary(core.context), orderfilter.OrderFilterHelper(), app.devicestatus.ContextOwner(core.context),
            app.devicestatus.BatteryOptimizationChecker(core.context),
            app.devicestatus.NavigationAppSettings(createOrderStorage(), driver.session.BannerHost(core.context, generalSettings))),
        app.diagnostics.issues.IssueInfoProvider(core.context),
        issues.ServerIssuesRepositoryImpl(ioApiServer.create(app.api2.DiagnosticsApi::class.java), responseParser))
    // An issue's details (app.install.IssueDetailsFragment) read the graph as sf0.IssueDetailsDependencies: the navigator
    // app's install check, the default navigator's setting (sent to the driver server), the store, the device's settings.
    override fun installCheckState() = app.install.InstallCheckState(navigatorInstalled(), app.bottomsheet.BottomSheetManager(createOrderStorage()))
    override fun navigationActions() = app.install.NavigationActions(SendSettingsDependencies(createOrderStorage(),
        settingsSync), app.market.MarketOpener(core.context))
    override fun defaultAppRouter(): app.install.DefaultAppRouter = settings2.SettingsNavigator()
    override fun getNavigator(): MapScreensNavigator = MapScreensNavigator()
    /** The in-app notifications' binder: hands them to the mediator while the main screen is started, queues them while not. */
    private val infoToasts by lazy { ru.zennomex.driver.core.presentation.infotoast.InfoToastObserverImpl(mediatorApi) }
    override fun getOrderItemBinder(): app.di16.OrderItemBinder = infoToasts
    override fun getFragmentCallback(): app.callbacks3.FragmentCallback = app.di.serialization.SurveyNavigator()
    override fun getPreferenceSource(): Any = generalSettings
    override fun getDependency(): Any = this
    override fun getValueProvider(): app.callbacks.ValueProvider = app.preferences.StringPreferenceReader(openActiveOrder)
    override fun getMapRouteController(): map.geometry.MapRouteController = mapLogoPadding
    /** The rejected orders' ids that the active order's cancel (OrderCancelViewModel) hears: nothing in the tree stores one yet. */
    private val rejectedOrders by lazy { channel.DefaultStringChannel() }
    override fun getObservableStringStore(): api.contract.ObservableStringStore = rejectedOrders
    /** The news' unread count (the bottom navigation's news indicator), as app.core2.ComponentFactory kind 7 builds it. */
    private val unreadNews by lazy {
        app.core2.ComponentFactory(Provider { ownErrorsServer.create(app.api2.NotificationCountersApi::class.java) },
            Provider { fuelAuthToken() }, Provider { responseParser }, Provider { core.schedulerProvider }, 7).get()
            as app.belvivan.BelviVanSource
    }
    override fun newsTimer(): app.belvivan.BelviVanSource = unreadNews
    /** Whether the driver has a pre-order (the V2 getMyOrders), asked again on each driver's data and active order. */
    override fun preOrderAvailability(): app.order.availability.OrderAvailabilityProvider =
        app.order.availability.OrderAvailabilityRepository(app.driver.DriverClient(driverSession), orderRepository, responseHandler, activeOrderStore)
    override fun newDorraTorNotification(): app.dorrator.GetNewDorraTorNotificationUseCase = quavatec.GetNewDorraTorNotificationUseCaseImpl(hotOrders)
    /** The menu's indicator: on while the driver has personal goals saved (the dashboard's loyalty programs save them). */
    override fun personalGoals(): app.offer.source.OfferSource =
        app.loyalty.PersonalGoalsInteractor(loyaltyPrograms, personalGoals, parentComponent.featureFlags)

    // What the port queue sheet (app.belrinex.BelriNexPositionsFragment, through app.wiring2.SelfEmployedViewModelCreator)
    // reads: the robot state that carries the driver's queue positions (loaded from the V3 server's robot, made once),
    // analytics and schedulers; the app has no build config object.
    private val robotFullStateRepository by lazy {
        robot3.RobotFullStateRepository(authServer.create(app.network.api.RobotApi::class.java), robot.mapper.ChatRules())
    }
    override fun getDeviceInfo(): robot.repository.ChatSource = robotFullStateRepository
    override fun getAnalytics(): Tracker = core.analytics()
    override fun getSchedulers(): SchedulerProvider = core.schedulerProvider
    override fun getConfig(): app.config.AppConfig? = null

    // What the robots selector (robots.selector.RobotsSelectorFragment, through app.di12.AppComponentImpl) reads as its
    // app.di12.ApplicationDependencies: the driver's robot (the robot stream), the port queue, the robot and its addresses
    // on the V3 server (a change goes out through robot.RobotStateUseCase as the robot's mode), the blocking flag, the
    // support log; the listener provider is the graph's combinedListener.
    private val robotApi by lazy { authServer.create(app.network.api.RobotApi::class.java) }
    private val robotAddresses by lazy { robot3.RobotRepository(robotApi, robotFullStateRepository) }
    private val robotModeRequests by lazy { robot3.RobotModeRequests(robotApi, supportLog, core.analytics()) }
    private val portQueue by lazy {
        queue.QueueRepository(ioApiServer.create(app.api2.QueueApi::class.java), authTokenSource, responseParser)
    }
    private val robotStateUseCase by lazy {
        robot.RobotStateUseCase(robotModeRequests, portQueue, robotRepository,
            robotstatus.RobotStatusUpdater(app.driver.gateway.TokenStatusRepository { getProfileApi() }, responseHandler,
                core.schedulerProvider, robotRepository),
            robotAddresses, parentComponent.featureFlags, PendingRobotCollaborators, PendingRobotCollaborators)
    }
    private val robotBlocking by lazy {
        app.blocking4.CombinedBlockingState(mainScreenCarBlocking, app.blocking4.BlockingStateSupplierImpl(blockingDataRepository))
    }
    override fun getConverter(): Converter = robotStateUseCase
    override fun getChangeRequestFactory(): driver.contracts.ChangeRequestFactory = requestPermissionWithFlowUseCase()
    override fun getEventSink(): EventSink = supportLog
    override fun getRobotAddressRepository(): robot.repository.RobotAddressRepository = robotAddresses
    override fun getStringResolver(): resources2.StringResolver = resources2.ContextStringResolver(core.context)
    override fun getBlockingFlagSupplier(): app.blocking4.BlockingFlagSupplier = robotBlocking
    override fun getScreenStateSource(): app.state5.ScreenStateSource = portQueue
    override fun getItemsSource(): app.pipeline2.ItemsSource = RobotStateStream(robotRepository)
    override fun getChatSource(): robot.repository.ChatSource = robotFullStateRepository
    override fun getRobotDependencies(): robot2.RobotDependencies = robot2.RobotDependencies(robotModeRequests, robotAddresses)

    /** The self-employed blocking events that the socket's SELF_EMPLOYED_BLOCKING messages carry, for the main screen's
     * presenter (app.driver.view.RobotStatusPresenter) to show as the blocking sheet. */
    val selfEmployedBlocking: app.selfemployed.dialog.BlockingDialogEvents by lazy {
        ru.zennomex.driver.feature.blocking.presentation.selfemployed.SelfEmployedBlockingInteractorImpl() }
    /** Their socket handler, which the socket's router (app.driver.WsMessageRouter, wsMessageRouter below) hands them to. */
    val blockingSelfEmployedWsActionHandler: selfemployed.BlockingSelfEmployedWsActionHandler by lazy {
        ru.zennomex.driver.feature.blocking.presentation.selfemployed.BlockingSelfEmployedWsActionHandlerImpl(core.gson,
            selfEmployedBlocking, ru.zennomex.driver.feature.blocking.presentation.selfemployed.BlockingSelfEmployedWsAppMapper())
    }

    // What the useful information sheet (app.dalvelix.UsefulInformationFragment) reads: the feature flags, the
    // driver's account and the feature mediator its rows dispatch to.
    override val config: FeatureFlags get() = parentComponent.featureFlags
    override val profile: AccountRepository get() = dependencies
    override val featureMediator: app.listeners.CombinedListener get() = mediatorApi

    // What the self-employed blocking sheet (SelfEmployedBlockingBottomSheet, through common.base.BlockingComponent)
    // is built from: this graph as its required data, feature config and feature component.
    override fun getFeatureComponent(): app.required.AppRequiredDataProvider = this
    override fun getFeatures(): FeatureFlags = parentComponent.featureFlags
    /** The graph's one request executor (nothing reads it through DriverFeatureApi yet). */
    override val features: app.order.data.RequestExecutor get() = pushTokenSource()
    override val navigation: app.listeners.CombinedListener get() = mediatorApi
    /** The screens' priority queue: one for the whole graph, shown on the main thread. */
    private val screensQueue by lazy { app.driver.view.OrderedActionQueue(core.schedulerProvider.mainThread()) }
    override val permissions: app.ride.timer.TaskScheduler get() = screensQueue

    // What the permission dialogs (app.permission.flow.BaseBottomSheetDialog: the autostart rationale and the
    // always-on-top dialogs) and the autostart permission's component (app.di15.AppDependencies) read.
    override val routeController: EventSink get() = getSupportLog()
    override val primaryScreensPriorityManager: app.ride.timer.TaskScheduler get() = screensQueue
    override fun getStorage(): Tracker = core.analytics()
    override fun getFeatureToggles(): FeatureFlags = parentComponent.featureFlags
    override fun getSettings(): EventSink = getSupportLog()
    override fun getNetwork(): lifecycle.ServiceController = autostartPermissionChecker
    /** The autostart permission check (its dialogs start and stop it), one for the graph. */
    private val autostartPermissionChecker by lazy {
        app.provider2.AutostartPermissionChecker(analytics3.AnalyticsHolder(core.analytics()),
            permission.autostart.AutostartPermissionScheduler(core.context), parentComponent.featureFlags,
            app.robot.WorkingModeObserver(appWorkingModeRepository), appWorkingMode, keyValueStorage, core.schedulerProvider)
    }

    // What the driver survey (dsat.ui.DsatFragment, through DaggerDsatComponent) reads: the rating quiz at the V2
    // driver server, its calls handing back the shortened types.
    private val ratingRepository by lazy {
        RatingRepositoryImpl(app.rating.RatingLocalStorage(), orderApiServer.create(app.api2.AppApi::class.java))
    }
    override fun dsatRepository(): app.dsat.DsatRepository = ratingRepository

    // What the demand map tab (app.demandmap.DemandMapFragment) builds its graph from: the driver's register type,
    // the map layers, the demand polygons and map zones at the V2 driver server, the delivery polygons at the V3 one.
    private val mapLayers by lazy { app.driver.mapping.FeatureTogglesRepository(keyValueStorage, core.analytics()) }
    private val mapViews by lazy { mapdata.MapViewRepository() }
    private val deliveryPolygons by lazy {
        data.delivery.DeliveryPolygonsRepository(authServer.create(app.network.api.DeliveryApi::class.java), core.schedulerProvider)
    }
    override fun observeDriverRegisterTypeUseCase(): app.user.usecase.ObserveDriverRegisterTypeUseCase = object : app.user.usecase.ObserveDriverRegisterTypeUseCase {
        override fun execute() = driverRepository.observeMessages()
    }
    override fun features(): FeatureFlags = parentComponent.featureFlags
    override fun observeMapLayersPreferencesUseCase(): map.layers3.MapLayersStore = mapLayers
    override fun demandMapApi(): app.api2.PolygonsApi = ioApiServer
        .create(app.api2.PolygonsApi::class.java)
    override fun mapZonesApi(): app.api.driver.MapZonesApi = driverServer.create(app.api.driver.MapZonesApi::class.java)
    /** A plain orange (nothing reads it yet: the polygons carry the server's colours). */
    override fun polygonSettings() = polygons.PolygonStyle(polygons.PolylineAppearance(0x40FF9800, 0x40FF9800),
        polygons.PolylineAppearance(0xFFFF9800.toInt(), 0xFFFF9800.toInt()), 2f)
    /** An empty type: the view model calls nothing on it. */
    override fun setAvailableMapZonesUseCase(): app.maplayers.usecase.SetAvailableMapZonesUseCase = object : app.maplayers.usecase.SetAvailableMapZonesUseCase {}
    override fun observeMapCameraStateUseCase(): app.map.usecase.ObserveMapCameraStateUseCase = object : app.map.usecase.ObserveMapCameraStateUseCase,
        map.geometry.MapBoundsSource by mapdata.MapCameraStateSource(app.events2.PublishEventRelay()) {}
    override fun supportLog(): EventSink = getSupportLog()
    override fun deliveryPolygonsRepository(): data.delivery.PolygonsSource = deliveryPolygons
    override fun getLocationIconTypeUseCase(): map.geometry.MapTileSource =
        app.location4.DemandLayerRepository(BlockingFlagSourceImpl(blockingDataRepository), RobotStateStream(robotRepository))
    override fun commonMapViewUseCase(): map.geometry.MapStateSource = mapdata.MapViewStateSource(mapViews)
    override fun listenerProvider(): app.demandmap.di.FeatureMediatorProvider = object : app.demandmap.di.FeatureMediatorProvider {
        override fun featureMediator() = mediatorApi
    }
    override fun navigatorLauncher(): NavigatorLauncher = getNavigatorLauncher()

    // What the tariffs screen (app.tariff2.TariffsFragment, through TariffsComponent) reads: the tariff and service
    // switches at the V3 server, one for the graph, and its list (app.evlavo.TariffListLoader).
    private val changeTariffUseCase by lazy {
        app.evlavo.ChangeTariffUseCaseImpl(app.tariff.TariffsFetcherImpl(core.schedulerProvider,
            authServer.create(app.network.api.TariffApi::class.java)))
    }
    override fun changeTariffUseCase(): app.evlavo.ChangeTariffUseCase = changeTariffUseCase
    /** The tariffs screen's list, one for each of its view models: the V3 server's tariffs and services, then the switches' changes. */
    override fun tariffList(): app.evlavo.TariffList = app.evlavo.TariffListLoader(app.tariff.CachedTariffsProvider(
        tariffs.ApiTariffsSource(authServer.create(app.network.api.TariffApi::class.java)), tariffsCache), changeTariffUseCase)
    /**
     * The tariffs provider's cache (which the provider only holds): the app's image metadata reader over the cache folder;
     * the tree holds no other copy of a cached file, so a file not there is an error.
     */
    private val tariffsCache by lazy {
        image.metadata.ImageMetadataReader(core.context, object : chat.data.ChatLoader {
            override fun loadChat(orderId: String): lj.w_2<cache.CacheMetaData> =
                lj.w_2.of(io.reactivex.Single.error(java.io.FileNotFoundException(orderId)))
        }, okhttp3.OkHttpClient())
    }

    // What the dialogs menu and the help sheet (app.dialogs2.DialogsFragment, veldatra.HelpBottomSheetDialog, through
    // app.di19.DaggerAppComponent) read: the routes to the sheets they open. Its event sink, tracker, feature flags and
    // schedulers are the members above.
    override fun dialogHandler(): bottomsheet2.DialogHandler = app.belrinex.BelriNexNavigator()
    override fun fragmentDialogShower(): dialogs.FragmentDialogShower = app.dalvelix.UsefulInformationNavigator()
    override fun shareLauncher(): app.share.ShareLauncher = webview.WebFragmentNavigator()
    // The freight contract sheet (app.ui2.FreightContractBottomSheet, from the orders history): the V3 server's contracts.
    override fun getFreightContractApi(): app.network.api.FreightContractApi = authServer.create(app.network.api.FreightContractApi::class.java)
    override fun getShareLauncher(): app.share.ShareLauncher = shareLauncher()
    override fun documentsDialogShower(): documents.dialog.DialogShower = app.di.serialization.FuelSheetNavigator()
    override fun durationDialogLauncher(): app.selfemployed.dialog.DurationDialogLauncher = app.blocking.BlockingBottomSheetLauncher()
    override fun blockingDialogLauncher(): app.selfemployed.dialog.DialogLauncher = selfemployed.blocking.SelfEmployedErrorSwitcher()
    override fun dialogShower(): permissions.dialog.DialogShower =
        app.permissions2.AutostartPermissionLauncher(analytics3.AnalyticsHolder(core.analytics()), parentComponent.featureFlags)
    override fun fragmentNavigator(): app.state4.FragmentNavigator =
        fenvatix.FenvaTixNavigator(mediatorApi, photocheck.model.PhotoCheckAnalyticsHolder(core.analytics()))
    // The choose-partner sheet's view model (app.core2.ComponentFactory 24): the V3 server's partner dialog.
    init {
        @Suppress("UNCHECKED_CAST")
        viewModels[partners2.PartnersViewModel::class.java] = app.core2.ComponentFactory(Provider { core.schedulerProvider },
            Provider { partners.source.PartnersDataSourceImpl(ru.zennomex.driver.feature.partners.data.PartnersRepositoryImpl(
                authServer.create(app.network.api.PartnerDialogApi::class.java), ru.zennomex.driver.feature.partners.data.PartnersMapper())) },
            Provider { dependencies }, Provider { photocheck.model.PhotoCheckAnalyticsHolder(core.analytics()) }, 24) as Provider<androidx.lifecycle.ViewModel>
    }
    override fun fragmentFactory(): app.navigation6.FragmentFactory = app.ui2.OrderFragmentProvider()
    override fun resultCallback(): app.result.ResultCallback = documents.sheet.DocumentsSheetPresenter()
    override fun fragmentProvider(): app.webview.FragmentProvider = app.loyaltyprogram.LoyaltyProgramSheetFactory()
    override fun actionHandler(): app.action.ActionHandler = (coordinator as app.di10.CoreComponentBuilder).provideDispatcherHolder()
    override fun tokenApi(): api.contract.TokenApi = activeOrderIdFlow
    override fun itemsSource(): app.pipeline2.ItemsSource = RobotStateStream(robotRepository)
    override fun contactAvailabilityChecker(): app.navigation6.ContactAvailabilityChecker = app.ui2.OrderCheckUseCase(activeOrderStream)
    private val dialogsRelay by lazy { dialogs.DialogsRelayInteractor() }
    override fun dialogsRelayInteractor(): dialogs.DialogsRelayInteractor = dialogsRelay
    private val flagHolder by lazy { app.factory5.FlagHolder() }
    override fun flagStore(): app.data.FlagStore = flagHolder
    /** The photo control's sheets. */
    override fun photoModerationV2Router(): photomoderation.PhotoModerationV2Router = app.fentenor.FenteNorSheetNavigator()
    // What the photo control's screens (fentenor.NeedFenteNorFragment, photocheck.ui.PhotoCheckFragment) build their graph
    // from (photomoderationdi.PhotoModerationV2Dependencies): the photo checks at the V2 driver server with the driver's
    // token and device id; the analytics, schedulers, mediator and Gson are the members above.
    override fun featureApi(): driver.contracts.ChangeRequestFactory = requestPermissionWithFlowUseCase()
    override fun primaryScreensPriorityManager(): app.ride.timer.TaskScheduler = screensQueue
    /** The urgent check's suggest removal: clears the suggests. */
    override fun removeSuggestUseCase(): suggest2.SuggestDismissSource = suggests.getTrafficFeature()
    override fun fenteNorAnalytics() = photocheck.model.PhotoCheckAnalyticsHolder(core.analytics())
    override fun photoModerationClient(): okhttp3.OkHttpClient = okhttp3.OkHttpClient()
    override fun photoModerationApi(): photocheck.repository.PhotoModerationApi =
        orderApiServer.create(photocheck.repository.PhotoModerationApi::class.java)
    override fun urlSettings(): app.settings2.SettingsUrls = urlConfig
    override fun authDataSource(): AuthDataSource = fuelAuthToken()
    override fun deviceId(): String = fuelDeviceId()
    override fun errorHandler(): io.reactivex.functions.Consumer<Throwable> = errors.ErrorHandlers.REPORT
    override fun toPhotoModerationV2Router(): photomoderationrouting.ToPhotoModerationV2Router = toPhotoModerationRouter
    /** The photo moderation screen over an activity: the main screen's photo control route, as the /fentenor/ link takes it. */
    private val toPhotoModerationRouter = object : photomoderationrouting.ToPhotoModerationV2Router {
        override fun open(activity: androidx.fragment.app.FragmentActivity) = WilhelmNavigator().openError(activity, null)
    }
    /** The photo check feature's close signal (photocheck.feature.PhotoCheckSignalImpl), which the main screen's photo check state hears. */
    private val photoCheckSignal by lazy { photocheck.feature.PhotoCheckSignalImpl() }
    private val photoCheckClose = object : feature.api.FeatureController {
        override fun getCloseEvents() = photoCheckSignal.closeEvents
        override fun close() = photoCheckSignal.close()
    }
    /** The driver's photo control at the V3 server (photo-control), which the need-photo-control sheet loads as it shows. */
    private val fenteNor by lazy { photocontrolviewmodel.FenteNorInteractorImpl(authServer.create(app.network.api.FenteNorApi::class.java)) }
    override fun fenteNorInteractor(): photocontrolviewmodel.FenteNorInteractor = fenteNor
    override fun dialogLauncher(): app.dialog2.DialogLauncher = app.dashboard.menu.DashboardBottomSheetLauncher()
    // The dashboard's data: the unsigned documents' count, the read personal goals, the spin city's V3 promo.
    private val unsignedDocumentsCount by lazy { app.documents.unsigned.UnsignedCountRelay() }
    private val personalGoals by lazy { loyalty4.PersonalGoalsRepository(keyValueStorage, core.schedulerProvider) }
    /** The driver server's loyalty programs, which the dashboard lists and the menu's personal goals indicator reads. */
    private val loyaltyPrograms by lazy {
        loyalty4.LoyaltyProgramRepository(loyalty.dependencies.LoyaltyProgramsSource(app.driver.gateway.TokenStatusRepository { getProfileApi() }),
            authServer.create(app.network.api.EarningsApi::class.java), loyalty2.PaymentStore(),
            goal.mapping.GoalMappers(parentComponent.featureFlags, goal.mapping.GoalWorkingTimeMapper(),
                goal.mapping.GoalAreaConditionMapper(), goal.mapping.ApiGoalTypeMapper(), goal.mapping.WeeklyGoalMapper()))
    }
    private val spinCityApi by lazy { authServer.create(app.network.api.SpinCityApi::class.java) }
    private val spinCityPrizes by lazy {
        app.dispatch.PrizesRepositoryImpl(spinCityApi, app.partner.mapping.PartnerPlaceholder(),
            app.partner.mapping.PartnerMapperHolder(app.partner.mapping.PartnerMapper()))
    }
    /** The spin city's partners, prize and progress. */
    private val spinCityPromo = object : app.orderstate.OrderStateSource {
        override val orderDetails get() = partners.PartnersDataSource(app.dispatch.PromosRepositoryImpl(spinCityApi, app.partner.mapping.PartnerMapper()))
        override val orderButtons get() = partners.PrizeSummaryDataSource(spinCityPrizes)
        override val orderActions get() = partners.PrizesDataSource(spinCityPrizes)
    }
    private val spinCityDependencies = object : gardavio.graph.GardaVioExternalDependencies {
        override val orderStateSource get() = spinCityPromo
        override val robotRepository get() = this@ApplicationComponentImpl.robotRepository
        override val schedulers get() = core.schedulerProvider
        override val analytics get() = core.analytics()
    }
    /**
     * The suggests (app.di21.SuggestComponent, one for the app): the socket's suggest messages go to its repository
     * (app.dispatch3.SuggestRepositoryImpl), the dashboard shows the selected one, the main screen reads its query.
     */
    private val suggests by lazy {
        app.di21.SuggestComponent(object : app.di21.AppDependencies {
            override val router = authServer.create(app.network.api.SurgeZonesApi::class.java)
            override val analytics = core.analytics()
            override val preferences = core.schedulerProvider
            override val context = core.context
            override val gson = core.gson
            override val apiClient = authServer.create(app.network.api.SocketMessageApi::class.java)
        })
    }
    // The dashboard's dependencies (dashboard2.DashboardFragment builds app.dashboard.di2.AppComponentImpl over them),
    // kept in the registry under their type: their names clash with the graph's (analytics, navigator, clock ...). The
    // V3 server's statistics, orders history and profile; the suggestions (app.di21.SuggestComponent); the driver
    // server's loyalty programs (goals marked read from the saved goals), the spin city's progress, the unsigned
    // documents' count, the active order (the orders' count, on an order) and the driver's registration. What only the
    // dashboard's view model reads, and no class does yet, throws.
    init {
        componentRegistry.register(app.dashboard.di2.DriverAppDependencies::class.java) {
            object : app.dashboard.di2.DriverAppDependencies {
                override val sessionStorage: SchedulerProvider get() = core.schedulerProvider
                // The spin city's route: the promo's sheet, with the promo's dependencies registered for its graph.
                override val paymentsApi = object : app.dialog.FragmentCallback {
                    override fun onFragmentResult(result: androidx.fragment.app.FragmentManager) {
                        gardavio.di.DependencyRegistry.registry[gardavio.di.GardaVioKeys.EXTERNAL_DEPENDENCIES_KEY] = spinCityDependencies
                        spincity.ui.GardaVioFragment().show(result, "SPIN_THE_CITY")
                    }
                }
                // Whether the driver is on an order, and the active orders' count: the active order's id.
                override val routeDetails = object : app.flags4.BooleanFlagSource {
                    override fun isEnabled(): lj.w_2<Boolean> = lj.w_2.of(activeOrderIdFlow.observeActiveOrderId().first(app.common.Optional(null)).map { it.value != null })
                }
                override val strings = object : app.flags4.IntegerSource {
                    override fun getValue(): lj.o_2<Int> = lj.o_2.of(activeOrderIdFlow.observeActiveOrderId().map { if (it.value != null) 1 else 0 })
                }
                override val featureToggles = fragmentFactory()
                override val notifications: app.api2.StatisticsApi get() = authServer.create(app.api2.StatisticsApi::class.java)
                override val orderFlow by lazy { app.flags.SettingsFlagSource(this@ApplicationComponentImpl.driverRepository) }
                override val profileProvider get() = dispatchers
                override val orderCoordinator get() = suggests
                override val errorReporter: Tracker get() = core.analytics()
                override val messenger: app.api2.OrderApi get() = authServer.create(app.api2.OrderApi::class.java)
                override val flagsReader = app.ui.ClipboardHelper(core.context)
                override val countryConfig: AccountRepository get() = dependencies
                override val tariffProvider by lazy {
                    app.documents.unsigned.UnsignedDocumentsCounter(unsignedDocumentsCount, documentsList)
                }
                override val mapProvider = app.ui.goal.DormeTixDialogLauncher()
                override val driverRepository: app.api2.RouteApi get() = authServer.create(app.api2.RouteApi::class.java)
                override val resourceProvider: FeatureFlags get() = parentComponent.featureFlags
                override val orderStatusSource = object : app.di.accessors.DependencyAccessors {
                    override val storageDependencies: loyalty.LoyaltyProgramRepository get() = loyaltyPrograms
                    // The unread personal goals: the loader that marks them from the saved goals' store.
                    override val networkDependencies = object : goals.ApplyUnreadGoalsUseCase {
                        override fun execute(programs: List<ru.zennomex.driver.domain.loyaltyprogram.api.entity.LoyaltyProgram>) =
                            taltemex.LoyaltyProgramListLoader(personalGoals).fetchLoyaltyPrograms(programs)
                    }
                    override val supportDependencies: loyalty.LoyaltyProgramStore get() = personalGoals
                    override val routeDependencies: loyalty2.DormeTixHeaderMapper get() = taltemex.DormeTixLoader(personalGoals)
                    override val offerDependencies: app.offer.source.OfferSource
                        get() = app.loyalty.PersonalGoalsInteractor(storageDependencies, personalGoals, parentComponent.featureFlags)
                }
                override val analytics: app.required.AppRequiredDataProvider get() = this@ApplicationComponentImpl
                override val navigator = app.locale.LocalizedFormatterImpl(sourceTag)
                override val recentOrders: app.network.api.OrdersHistoryApi get() = authServer.create(app.network.api.OrdersHistoryApi::class.java)
                override val settings: feature.api.ClickSource get() = photoCheckSuggestClicks
                override val accessTokens: app.listeners.ListenerProvider get() = this@ApplicationComponentImpl
                override val clock: app.network.api.ProfileApi get() = authServer.create(app.network.api.ProfileApi::class.java)
                override val timeProvider get() = spinCityPromo
                override val connectivity = object : app.di.keys.KeyModule {
                    override val disposableProvider = galvibex.GalviBexScreenProvider()
                }
                override val motivationEvents by lazy {
                    OrderStatusSource(object : session.SessionState {
                        override val value: Any? get() = this@ApplicationComponentImpl.driverRepository
                    }, activeOrderIdFlow)
                }
            }
        }
    }
    // The personal goal's screen (app.dormetix.ui.DormeTixFragment, from the dashboard's goal rows): its dependencies, kept in
    // the registry as the dashboard's are (their names clash with the graph's), over the dashboard's loyalty programs.
    init {
        componentRegistry.register(app.di.ComponentDependencies::class.java) {
            object : app.di.ComponentDependencies {
                override val analytics: Tracker get() = core.analytics()
                override val config: FeatureFlags get() = parentComponent.featureFlags
                override val dispatchers get() = componentRegistry.get(app.dashboard.di2.DriverAppDependencies::class.java) {
                    throw IllegalStateException("the dashboard's dependencies are registered first")
                }.orderStatusSource
                override val schedulerProvider: SchedulerProvider get() = core.schedulerProvider
                override val navigator = app.locale.LocalizedFormatterImpl(sourceTag)
            }
        }
    }
    override fun authRouter(): auth.routing.AuthRouter = app.ui.preorders.PreOrdersSheetLauncher(parentComponent.featureFlags)
    // The stories screen's dependencies (app.stories.StoriesFragment builds app.player.cache.AppComponent over them): the
    // V3 server's stories, built as di20.AppComponent builds them. Kept in the registry under their type, as their
    // getAnalytics clashes with the graph's analytics (ComponentDependenciesHolder looks there).
    // The story to show next (a trigger's, once its first image is loaded), which app.mapping3.ShowStoryStream hands on.
    private val storiesStore by lazy { repository.SettingsStoreProvider.SingletonHolder.INSTANCE.get() as app.settings.contract.SettingsStore }
    private val stories by lazy {
        repository.PhoneHost(object : delegation.DelegatingProviderContract {
            override fun loadStory(loaded: ru.zennomex.api.v3.model.Story): lj.a_2 =
                lj.a_2.of(io.reactivex.Completable.fromAction { storiesStore.applySettings(story.StoryContent.StoryModel(loaded)) })
        }, imageload.GlideImageLoader(core.context), authServer.create(app.network.api.StoriesApi::class.java),
            app.stories.mapping.ObjectProvider.InstanceHolder.INSTANCE.get() as app.stories.mapping.StoriesMapper)
    }
    /** The main screen's stories (its open_stories extra): the V3 server's stories, shown in the screens' queue. */
    private val storyTrigger by lazy { app.mapping3.StoryTriggerHandler(stories, storiesStore, screensQueue, core.schedulerProvider) }
    private val storiesSoftUpdating by lazy {
        app.softupdate.SoftUpdateHandler(app.stories.StoriesInteractor(keyValueStorage, app.ui.PackageVersionProvider(core.context)))
    }
    private val storiesVideoCache by lazy {
        app.action.delegate.ServiceFactory2(javax.inject.Provider { core.context }, 16).get() as com.google.android.exoplayer2.upstream.cache.Cache
    }
    init {
        componentRegistry.register(app.player.cache.CacheDependencies::class.java) {
            object : app.player.cache.CacheDependencies {
                override fun getHttpSource(): app.stories.ObserveStoriesDeeplinkUseCase = storyDeeplinks
                override fun getPreloadManager(): stories.StoriesSoftUpdatingUseCase = storiesSoftUpdating
                override fun getAnalytics(): Tracker = core.analytics()
                override fun getEventLogger(): stories.usecase.MarkStoryAsShownUseCase = app.mapping3.StoryReadMarker(stories)
                override fun getCache(): com.google.android.exoplayer2.upstream.cache.Cache = storiesVideoCache
                override fun getCacheKeyFactory(): stories.usecase.LoadStoryUseCase = app.mapping3.StoryDetailsProvider(stories)
                override fun getNetworkConfig(): app.ride.timer.TaskScheduler = screensQueue
                override fun getStorageSettings(): stories.usecase.PreloadNeighboringImagesUseCase =
                    app.mapping3.StoryImagesPreloader(imageload.GlideImageLoader(core.context))
            }
        }
    }
    /** DriverAppComponent's and ListenerProvider's: the screens' mediator. */
    override fun featureMediator(): app.listeners.CombinedListener = mediatorApi
    /** The map layers dialog and the tariffs sheet, as the dialogs menu opens them. */
    override fun activityFragmentCallback(): app.callbacks3.ActivityFragmentCallback = map.layers.MapLayersDialogLauncher()
    override fun fragmentResultCallback(): app.fragmentresult.ResultCallback = app.singletons.TariffsBottomSheetLauncher()
    /**
     * The address selector's screens (the robot's home and destination), as the dialogs host opens them; also
     * TorsaNoDependency's navigator (a navigation.Navigator, which nothing reads from it): one member for both.
     */
    override fun navigator(): AddressSearchScreens = AddressSearchScreens()
    class AddressSearchScreens : Navigator(), app.address.Navigator by app.addresssearch.AddressSearchNavigator()
    // What the address selector (address.selector.*, through app.dependencies3.DriverComponent) reads as its
    // app.dependencies3.FeatureDependencies: the geo service (its base URL the geo service's, as app.di23.GeoServiceRetrofitFactory
    // sets it) with the driver id it sends as auth_token, the selector's map camera states, the screens' location repository.
    override val geoServiceApi: ru.zennomex.driver.data.geo.api.GeoServiceApi by lazy {
        app.di23.GeoServiceRetrofitFactory(Provider { ioApiServer.newBuilder() }, Provider { urlConfig }).get()
            .create(ru.zennomex.driver.data.geo.api.GeoServiceApi::class.java)
    }
    override val sessionStore by lazy { ConfigModule(geo.settings.GeoSettingsStore(geoAddressSearch)) }
    override val storage: SchedulerProvider get() = core.schedulerProvider
    override val navigator: FeatureFlags get() = parentComponent.featureFlags
    /** The map camera states the selector decodes, published to [mapCameraStates] (the map page publishes there through setMapCameraStateUseCase). */
    val mapCameraStates = app.events2.PublishEventRelay()
    override val preferences: map.geometry.MapBoundsSource = mapdata.MapCameraStateSource(mapCameraStates)
    override val router: app.listeners.ListenerProvider get() = this
    override val profileProvider = object : navigation.contracts.RouterProvider {
        override fun getRouter() = getLocationRepository()
    }
    override val dispatchers: AuthDataSource = object : AuthDataSource {
        override fun getAuthToken(): String = driverSettings.driverId.orEmpty()
        override fun observeToken(): lj.o_2<app.common.Optional<String>> = lj.o_2.Q(app.common.Optional(driverSettings.driverId))
    }
    override fun rationaleDialogShower(): permissions.dialog.RationaleDialogShower =
        backgroundpermission.RunInBackgroundPermissionHandler(core.analytics(), parentComponent.featureFlags)
    // dialogs menu: the help sheet, the no-car notice, the client rating and the requisites sheet.
    override fun activityResultHandler(): app.navigation5.ActivityResultHandler = veldatra.HelpMenuNavigator()
    // The orders history's sheets (app.feature.di.FeatureComponent): the help menu in the history sheet, the order's map.
    override val mapSettings get() = activityResultHandler()
    override val mapResources get() = getBannerSource()
    override fun permissionRequester(): error.handling.PermissionRequester = error.handling.NoCarErrorNavigator()
    override fun activeOrderLauncher(): app.launcher.ActiveOrderLauncher = app.rating.RateClientNavigator()
    override fun requisitesDialogLauncher(): requisites.RequisitesDialogLauncher = requisites2.RequisitesNavigator()

    // main screen's pages and map
    /**
     * A main screen page (app.main.MainPageFragment, which WilhelmActivity.openTab opens): its injector for the pages
     * it hosts, and the main screen's blocking label and location type, which the page reads from the activity's
     * view model store.
     */
    private val mainPageInjector = dagger.android.AndroidInjector.Factory<app.main.MainPageFragment> {
        dagger.android.AndroidInjector<app.main.MainPageFragment> { page ->
            page.androidInjector = dagger.android.DispatchingAndroidInjector_Factory.newInstance(emptyMap(), emptyMap())
            androidx.lifecycle.ViewModelProvider(page.requireActivity(), viewModelStoreProvider.get())[
                app.base.fragment.BlockingLabelViewModel::class.java]
        }
    }
    init {
        viewModels[app.base.fragment.BlockingLabelViewModel::class.java] = Provider {
            app.base.fragment.BlockingLabelViewModel(core.schedulerProvider, app.blocking4.BlockingStreamProvider(blockingDataRepository),
                app.di.factory.LocationTypeProvider(locationStore))
        }
    }
    /** The map logo's padding (app.chat.insets.ChatInsetsHolder, the one MapRouteController). */
    private val mapLogoPadding by lazy { app.chat.insets.ChatInsetsHolder() }
    /**
     * The map's controls (MapControlsFragment, app.di.mapcontrols.MapControlsComponent) read the graph as
     * MapControlsDependencies: the map logo's padding, the camera bounds, the device's fixes, the map layers and the
     * delivery polygons; the demand zones (demand.DemandDomainApi, app.demand.CombinedDemandRepository).
     */
    override val mapPaddingController: map.geometry.MapRouteController get() = mapLogoPadding
    override val orderStore: map.geometry.MapBoundsSource get() = preferences
    override val ordersCache: location.LocationProvider2 get() = deviceLocation
    override val controlsAnalytics: Tracker get() = core.analytics()
    override val driverState: EventSink get() = getSupportLog()
    override val controlsFeatures: FeatureFlags get() = parentComponent.featureFlags
    override fun getSettingsStore(): SchedulerProvider = core.schedulerProvider
    override val mapFeatures: app.listeners.ListenerProvider get() = this
    override val mapLayersPreferences = object : usecases.MapLayersPreferencesUseCase {
        override fun observePreferences() = mapLayers.observe()
    }
    // The map layers sheet (map.layers.MapLayersPreferencesFragment) reads its app.di3.AppComponent2 from the
    // registry (its preferences and analytics clash with the graph's): the layers the driver turned on, in the map's store.
    init {
        componentRegistry.register(app.di3.AppComponent2::class.java) {
            object : app.di3.AppComponent2 {
                override val database: Tracker get() = core.analytics()
                override val networkState: EventSink get() = getSupportLog()
                override val gson: Gson get() = core.gson
                override val preferences by lazy {
                    map.layers2.MapLayersVisibilityProvider(bottomsheet.BottomSheetManager(Provider { app.locale.LocalizedFormatterImpl(sourceTag) }),
                        mapLayers, parentComponent.featureFlags)
                }
                override val analytics by lazy { map.layers2.MapLayersVisibilityWriter(mapLayers) }
            }
        }
    }
    override val tariffStore: navigation.contracts.RouterProvider get() = profileProvider
    override fun getPaymentStore() = object : app.listing.ItemsSource {
        override fun fetchItems() = deliveryPolygons.observePolygons()
    }
    /** The demand zones: the taxi demand is the demand map's surge zones, the delivery demand the delivery polygons. */
    override val authStore: demand.DemandDomainApi by lazy {
        app.demand.CombinedDemandRepository(object : surge.TaxiDemandRepository {
            private val surgeZones = app.demandmap.data.PolygonDataSource(demandMapApi(), zones.map.PolygonsMapper())
            override fun observeDemand() = lj.o_2.of(surgeZones.observePolygons())
            override fun observeDemand(bounds: app.map.model.MapBounds) = lj.o_2.of(surgeZones.observePolygons()
                .map { all -> all.filter { zone -> zone.points.any { bounds.contains(it.latitude, it.longitude) } } })
        }, deliveryPolygons)
    }

    // settings sheet and navigator picker: what the settings screens' component (app.di14.DaggerComponentImpl,
    // which SettingsFragment and NavigatorSoundSettingsFragment register through app.di14.ScreenFactory) reads as its
    // StoriesComponent, kept in the registry under its type: its routes' names are the graph's for other screens. After
    // the logout the sheet goes to the start (StartActivity, which sends a signed-out driver to sign in; the graph's
    // getIntentLauncher is the start's route to the policy screen); the floating button's row, without the overlay
    // permission, opens the draw-over-apps dialog (SurveyNavigator shows AlwaysOnTopPermissionDialog). The logout signs the
    // driver out at the V2 driver server (changeDriver), then finishes it (finishLogout). The speed excess tuner's
    // component (app.di17.AppComponent) reads the graph as its ReportingDispatcher.
    init {
        componentRegistry.register(app.di14.StoriesComponent::class.java) { settingsDependencies(this) }
    }
    private fun settingsDependencies(graph: ApplicationComponentImpl) = object : app.di14.StoriesComponent {
        override fun getIntentLauncher(): app.navigation.callbacks.IntentLauncher = StartWithIntentNavigator()
        override fun getFragmentCallback(): app.callbacks3.FragmentCallback = app.di.serialization.SurveyNavigator()
        override fun getIntSetting() = graph.getIntSetting()
        override fun getObjectSetting(): app.setting.ObjectSetting = graph.navigatorSoundSetting
        override fun getAppSettings(): AppSettings = createOrderStorage()
        override fun getActivityGate(): app.lifecycle.ActivityGate =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) Camera2TorchController(core.context) else LegacyTorchController()
        override fun getStoriesCache(): notification.NotificationManagerProxy =
            notification.DeviceNotificationProxy(core.context, getActivityGate())
        override fun getStoriesStore(): proxy.ResponseManagerProxy = proxy.ResponseManagerProxy()
        override fun getStoryRouter(): YandexNavigationAppsManagerProxy = YandexNavigationAppsManagerProxy(core.context)
        override fun getStoriesRepository(): proxy.AudioManagerProxy = proxy.AudioManagerProxy(core.context)
        override fun getBooleanProvider(): driver.contracts.BooleanProvider =
            object : permissions.IsOverlayPermissionGrantedUseCase(core.context), driver.contracts.BooleanProvider {
                override fun provide() = isGranted()
            }
        override fun getStringPredicate(): driver.contracts.StringPredicate = CheckPermissionUseCase(core.context)
        override fun getTextExecutor(): app.shared.command.TextExecutor = navigatorInstalled()
        override fun getNavigatorStore(): navigator.NavigatorStore = navigatorChoices
        /** The logout row's dialog (LogoutDialogFragment) and the navigator row's settings sheet. */
        override fun getFragmentLauncher(): safety.CallbackUnsafe = app.logout.LogoutDialogLauncher()
        override fun getNavigationDialogLauncher(): driver.navigation.NavigationDialogLauncher =
            app.settings6.NavigatorPermissionResultHandler()
        override fun getLogoutDependencies(): app.issues.LogoutDependencies = app.issues.LogoutDependencies(
            app.session.wiring.DriverSessionRepository(driverSession, core.schedulerProvider,
                dagger.Lazy { ioApiServer.create(api.logs.DriverApi::class.java) }, responseHandler), location)
        override fun getCompletableAction() = graph.getCompletableAction()
        override fun getTracker() = graph.getTracker()
        override fun getSchedulerProvider() = graph.getSchedulerProvider()
        override fun getConverter() = graph.getConverter()
        override fun getChangeRequestFactory() = graph.getChangeRequestFactory()
        override fun getItemsSource() = graph.getItemsSource()
        override fun getIntentReceiver() = graph.getIntentReceiver()
        override fun getEventSink() = graph.getEventSink()
        override fun getFeatureFlags() = graph.getFeatureFlags()
    }
    override fun getIntSetting(): app.setting.IntSetting = speedExcessSetting
    /** One store each for the speed excess and the navigator sounds: the settings list observes what their sheets set. */
    private val speedExcessSetting by lazy { settings3.IntSettingStore(createOrderStorage()) }
    val navigatorSoundSetting: app.setting.ObjectSetting by lazy { settings3.ApplicationSettingStore(createOrderStorage()) }
    /** The logout signal: the logout notifies it, the screens that observe logouts hear it. */
    val logoutSignal by lazy { logout.NotifyTokenExpiredUseCase() }
    /** The photo control's action the app socket announced, which the logout clears. */
    private val photoCheckActions by lazy { photocheck.repository.PhotoCheckActionRepository() }
    /** The photo check's dismissals: the suggests' dismissals, or the photo check actions' with the status info on. */
    private val photoCheckSuggestClicks by lazy {
        photocheck.feature.SuggestsActionsSource(suggests.getNavigatorState(), photoCheckActions, parentComponent.featureFlags)
    }
    /** What the logout clears on the device: the stored sign-in, the session, the saved data and suggests. */
    private val finishLogout by lazy {
        app.session.data.LogoutUseCase(core.analytics(), logoutSignal, driverSession, RobotStateSetter(robotRepository),
            dispatch2.SaveFilterUseCase(orderFilters),
            generalSettings, orderOfferManager, suggests.getRouteDisplay(),
            dependencies, photoCheckActions, blockingTimer, mainScreenCarBlocking.carBlockingInteractor,
            requisitesFlow,
            cookie.AndroidCookieStore(webInstancesModule.provideCookieManager()),
            webstorage.WebStorageCleaner(webInstancesModule.provideWebStorage()))
    }
    /** sendSettingsUseCase: the settings stored now go to the V2 driver server under the driver's id. */
    override fun getCompletableAction(): app.actions3.CompletableAction = settingsSync
    val settingsSync by lazy {
        val localSettings = driver.settings.SettingsSource(localsettings.LocalSettingsRepository(generalSettings))
        driver.settings.SettingsSyncController(SettingsStorage(localSettings), localSettings, dispatchers,
            driverServer.create(slider.api.SettingsUploader::class.java), core.schedulerProvider)
    }
    init {
        viewModels[app.settings6.SettingsNavigatorViewModel::class.java] = Provider {
            app.settings6.SettingsNavigatorViewModel(createOrderStorage(), app.market.MarketOpener(core.context), core.analytics(),
                navigatorChoices, settingsSync, core.schedulerProvider, createLocationSync())
        }
        viewModels[app.settings6.NavigatorDialogViewModel::class.java] = Provider {
            app.settings6.NavigatorDialogViewModel(createOrderStorage(), navigatorChoices, app.market.MarketOpener(core.context))
        }
    }

    // active order component: the graph is the active order's activeorder.di.AppComponent and its map sources
    // (app.di2.SourceProvider), as activeorder.di.AppComponentInitializer reads them to build DaggerActiveOrderComponent
    // for the active order's screens (app.order.active.ActiveOrderContainerFragment, then the screen its router opens).
    /** The main screen's active order router: the order's container, then its status screen (ActiveOrderRedesignFragment). */
    override val foregroundState: app.activeorder.ActiveOrderRouter = app.activeorder.ActiveOrderRouterImpl()
    override val orderPolicies: NavigatorLauncher get() = getNavigatorLauncher()
    override val timeProvider: app.activeorder.Dismissible get() = app.di.serialization.AssignedOrdersNavigator(core.context)
    override val orderFlowRouter: app.activeorder.OrderFlowRouter get() = app.di.serialization.PaymentDialogNavigator()
    override val tripRepository: event.source.EventChannel by lazy {
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.RefreshSignalRepository()
    }
    override val taxiTariffs: resources2.StringResolver get() = getStringResolver()
    override val paymentsApi: app.permission.PermissionAvailability
        get() = app.permission.IsCityNavigatorEnabledUseCase(parentComponent.featureFlags, createOrderStorage())
    override val driverStatus: motivation.NotifyDriverMotivationChangedUseCase
        get() = motivation.DriverMotivationChangeNotifier(driverSession)
    /** The rider and support chats' unread counts, from the V3 server's notification counters (the chats' counts' cache). */
    override val carRepository: app.chat.UnreadMessagesCounterRepository by lazy {
        app.chat.UnreadMessagesCounterRepository(app.chat.NotificationCountersSource(
            ownErrorsServer.create(app.api2.NotificationCountersApi::class.java), responseParser), fuelAuthToken(), chatUnreadCounters)
    }
    override val activeOrderDataSource: app.store.ListStore get() = changedOrderIds
    override val authorizationState: app.issues.AuthChecker
        get() = app.installcheck.DgisInstallChecker(app.packages.PackageCheckerImpl(core.context))
    override val bonusRepository: app.store.ActionHandler get() = app.order.AlertOrderIdStore(keyValueStorage)
    override fun getLocationTracker(): app.activeorder.Confirmer = OrderExecutor(
        ImGoingAnalytics(core.analytics()), core.context, activeorder.data.OrderCancelEntityProvider(orderRequests),
        core.schedulerProvider)
    override val navigationState: app.sync2.RegistrationMessagesHandler = app.sync2.LockAdapter()
    override val analyticsConfig: api.contract.TokenApi get() = activeOrderIdFlow
    /** The order's payment data for the finish screen: its taximeter and the V2 driver server's bill for it. */
    override val notificationsApi: usecase.GetOrderPaymentDataUseCase
        get() = app.orders.api.BillInfoHolder(yg.BillInfoHandler(orderApiServer.create(api.logs.BillApi::class.java),
            app.billing.mapping.BillInfoMapper(0)), activeOrders)
    override val profileNavigator: OfferReserver get() = offerReserver
    override val rideHistory: app.store.ToggleStore
        get() = ru.zennomex.driver.feature.activeorder.data.repositoryimpl.OverlayPermissionRepository(core.context)
    override val sydeZa: map.geometry.MapStateSource get() = commonMapViewUseCase()
    override val locationProvider: app.activeorder.OrderNavigator get() = app.wilhelm.navigation.ActiveOrderStarter()
    /** The order id the active order screen shows, which it sets where the notifier reads it (visibleOrderId). */
    override val offerRepository: app.store.CounterState get() = visibleOrderId
    override val statusRepository: activeorder.usecase.GetActiveOrderDataSingleUseCase
        get() = activeorder3.ActiveOrderSingleSource(activeOrderStore)
    override val sessionLimits: activeorder.usecase.GetActiveOrderDataUseCase
        get() = activeorder3.ActiveOrderObservableSource(activeOrderStore)
    override val logger: app.api.driver.OrderApi by lazy { driverServer.create(app.api.driver.OrderApi::class.java) }
    override fun orderApi(): app.api.driver.OrderApi = logger
    override fun taximeterApi(): app.api.driver.TaximeterApi = driverServer.create(app.api.driver.TaximeterApi::class.java)
    override val ordersApi: app.api2.DriverClientAbsentApi get() = authServer.create(app.api2.DriverClientAbsentApi::class.java)
    override fun ordersInfo(): driverapi.OrdersApi = authServer.create(driverapi.OrdersApi::class.java)
    override val deliveryApi: app.network.api.DeliveryApi get() = authServer.create(app.network.api.DeliveryApi::class.java)
    override val remoteConfig: app.network.api.RouteApi get() = authServer.create(app.network.api.RouteApi::class.java)
    override fun orderRouteApi(): app.network.api.RouteApi = remoteConfig
    override fun routeRepository(): app.api2.RouteApi = authServer.create(app.api2.RouteApi::class.java)
    override val timeSource: app.data.TimeSource get() = syncedTime
    override val settingsStore: app.store.SettingsStore by lazy {
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.NavigationStateRepository(keyValueStorage)
    }
    /** The rider's number for the order's call (app.core2.ProviderFactory 16): the V2 server's client_phone, else the
     *  last number it gave for the order, else the order's own (the active orders' repository). */
    override val requestExecutor: app.network3.RequestExecutor by lazy {
        app.core2.ProviderFactory(Provider { ioApiServer.create(app.api2.ClientPhoneApi::class.java) }, Provider { activeOrders },
            Provider { authTokenSource }, 16).get() as app.network3.RequestExecutor
    }
    /** The rider's locations by order (app.core2.ProviderFactory 15) from the tracker locator socket (wsTrackerLocator,
     *  app.di23.SocketModuleFactory 3 on its own reconnecting connection), as the first commit's component.AppComponent builds it. */
    private val riderLocations by lazy {
        val connection = socketConnection(2)
        val locator = app.di23.SocketModuleFactory(settingsModule, Provider { connection }, Provider { core.schedulerProvider },
            Provider { urlConfig }, Provider { eventLogger() }, Provider { core.gson }, 3).get()
        app.core2.ProviderFactory(Provider { ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource<String,
            app.common.Optional<ru.zennomex.driver.api.data.GeoPoint>>(core.schedulerProvider) },
            Provider { app.billing.mapping.LatLngResultMapper() }, Provider { locator }, 15).get() as app.store.LocationStore
    }
    override fun getLocationStore(): app.store.LocationStore = riderLocations
    override val appRouter: app.store.NotificationStore by lazy {
        ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderEventRepository()
    }
    override val listenerProvider: app.listeners.ListenerProvider get() = this
    override val paymentFailedComponent: app.paymentfailed.di.PaymentFailedComponent get() = coordinator
    override val authDataSource: AuthDataSource get() = dispatchers
    override val taximeterApi: settings.api.SettingsDependencies get() = settingsDependencies()
    override val mapTileSource: map.geometry.MapTileSource get() = getLocationIconTypeUseCase()
    /** The active orders' caches by order id: routes, orders (which activeOrders shares) and route points. */
    override val productsDataSource by lazy {
        ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource<String, app.common.Optional<app.order.model.Route>>(core.schedulerProvider)
    }
    override val citiesDataSource by lazy {
        ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource<String, app.order4.ActiveOrder>(core.schedulerProvider)
    }
    override val shiftsDataSource by lazy {
        ru.zennomex.driver.feature.activeorder.data.datasource.RamEntityDataSource<String, app.common.Optional<app.map.marker.RoutePoints>>(core.schedulerProvider)
    }
    override val securityProvider: ridedata.SettingsStore get() = riderChat
    override val changes: activeorder.domain.NotifyOrderChangesUseCase get() = activeorder.data.SendDriverEventUseCaseImpl(changedOrderIds)
    override fun orderStatusRepository(): activeorder.domain.OrderStatusRepository =
        activeorder.data.UpdateDeliveryItemStatusUseCaseImpl(activeOrders)
    override fun triggerShowStoryUseCase(): story.TriggerShowStoryUseCase = app.mapping3.ShowStoryUseCase(stories)
    // Members that nothing reads yet.
    override val chatSettings = object : chat.ChatSettings {}
    override val sessionStorage = object : session.SessionStorage {}
    override val sharedDataProvider = object : shared.SharedDataProvider {}
    override val sharedDataStore = object : shared.SharedDataStore {}
    override val spinCityRouteApi = object : remote.SpinCityRouteApi {}
    /** The active order's actions (the payment, the calls and chats): their routes over the app's context and settings. */
    override val settingsStorage: app.activeorder.ActiveOrderView
        get() = app.di.serialization.OrderActionsNavigator(controlpanel.OrderControlPanelRouter(core.context, driverSettings),
            app.navigator.ToNavigatorRouter())
    /** The map's shared states that the active order's screen reads: the navigator's distance, the user's map moves, the speed. */
    private val navigatorDistance by lazy { app.injection.cache.ValueSignal() }
    private val mapUserActions by lazy { app.injection.cache.UnitSignal() }
    private val overSpeed by lazy { app.injection.cache.OverSpeedCounter(keyValueStorage) }
    private val mapUiState by lazy { mapdata.MapUiStateHolder() }
    override fun getRouteSource(): map.geometry.MapEventListener = mapdata.MapDataUpdater(navigatorDistance)
    override fun getDocumentSource(): map.geometry.MapFilterSource = mapdata.MapDataSource(navigatorDistance)
    override fun getLocationSource(): map.geometry.MapLifecycleListener = mapdata.UserMapActionHandler(mapUserActions)
    override fun getVehicleSource(): map.geometry.CameraIdleSource = mapdata.MapUserActionsSource(mapUserActions)
    override fun getProfileSource(): map.geometry.MapSizeListener = mapdata.OverSpeedDetector(overSpeed)
    override fun getSupportSource(): map.geometry.MapMessageSink = overSpeed
    override fun getOrdersSource(): map.geometry.CurrentRegionProvider = overSpeed
    override fun getPaymentSource(): map.geometry.MapRouteSource = mapUiState
    override fun getBannerSource(): app.screens.ItemsLoader = app.transport.ObservableSourceImpl(parentComponent.featureFlags)
    /** The map's padding for the active order's controls (SourceProvider's, as a property: getSettings is the support log's). */
    override val settings: map.geometry.MapRouteController get() = mapLogoPadding
    // going online and the tracker
    init {
        // The store follows the robot from the start.
        activeOrderStore
    }
    /** The sockets' client; the demo mode's mock calls and sockets are off: MockTrackerClient's and MockInterceptor's
     *  switches are false and nothing sets them (MockInterceptor needs its absent image assets to be made, so the calls'
     *  switch is the one below that passes each call on). */
    private val webSocketFactory by lazy {
        app.websocket.WebSocketFactory(Provider { okhttp3.OkHttpClient() }, object : app.contracts.AppStateProvider {
            override fun isEnabled() = false
            override fun observeWith(flag: okhttp3.Interceptor.Chain) = flag.proceed(flag.request())
        }, app.mockserver.MockTrackerClient(core.schedulerProvider, core.context, core.gson))
    }
    /** The tracker socket's connections (wsTracker), with the driver's token and device id: SocketModuleFactory kind 1 does
     *  not reconnect, kind 2 reconnects after a random delay. */
    private fun socketConnection(kind: Int): app.events.di.SocketConnection {
        val logger = app.events.di.SocketLogger(app.logging.CrashlyticsLogger(app.inject2.ActionLogger))
        val deviceId = fuelDeviceId()
        return app.di23.SocketModuleFactory(settingsModule, Provider { webSocketFactory }, Provider { core.schedulerProvider },
            Provider { ResourceLocalizedTexts(keyValueStorage, "user_id", "auth_token", "device_id") },
            Provider { if (kind == 1) deviceId else logger }, Provider { if (kind == 1) logger else deviceId }, kind).provideSocket()
    }
    private val trackerSocket by lazy { socketConnection(2) }
    private val trackerSocketOnce by lazy { socketConnection(1) }
    /** The tracker's REST status (restTracker driver_status). */
    private val trackerStatus by lazy {
        app.settings.adapter.SettingsSourceAdapter(app.tracker.TrackerDataSource(Retrofit.Builder()
            .baseUrl(ConfigConstants.trackerUrls.first().url).addConverterFactory(GsonConverterFactory.create(core.gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(api.TrackerApi::class.java)))
    }
    /**
     * The tracker controller, one for each GPS pack presenter: it sends the device's fixes to the tracker socket
     * (app.runtime.dispatch.LocationTracker over the reconnecting connection, or the other one) and follows the
     * tracker's status.
     */
    private fun trackerController(): app.tracker.handlers.TrackerLocationController {
        val robotValue = app.factory5.RobotStatusRepository(RobotStateStream(robotRepository))
        val problemLogger = tracking.log.TrackerProblemLogger(core.context, app.inject2.ActionLogger, syncedTime)
        fun connection(socket: app.events.di.SocketConnection) = app.runtime.dispatch.LocationTracker(urlConfig, syncedTime,
            robotValue, problemLogger, app.runtime.dispatch.SocketClient(socket, core.schedulerProvider))
        return app.tracker.handlers.TrackerLocationControllerImpl(core.context, core.schedulerProvider, robotValue,
            app.inject2.ActionLogger, problemLogger, flagHolder, trackerStatus, deviceLocation, connection(trackerSocket),
            connection(trackerSocketOnce), parentComponent.featureFlags, dependencies)
    }
    // floating button: what the floating button's component (app.di.orders.OrdersDependencies, which
    // FloatingDriverAppButtonService registers over this graph as app.di.orders.OrdersComponent) is made from: the
    // notifier's notification, the route back to the main screen, the robot's state as the button's colour and its
    // switch (robot.RobotStateUseCase), the pick-up point message, and "hide forever", which switches the driver's
    // floating button setting off.
    override val resources: app.ui.ResourceProvider get() = resourceProvider()
    override val eventTracker: Tracker get() = core.analytics()
    override val orderCoordinator: routing2.Dependencies = object : routing2.Dependencies {
        override val router get() = activeorder.data.GetActiveOrderIdStringUseCaseImpl(activeorder3.ActiveOrderObservableSource(activeOrderStore))
        override val navigator get() = tokenApi()
        override val coordinator get() = activeorder.data.GetActiveDestinationMarkersImpl(tokenApi(), activeOrderRepository())
        override val settings get() = OrderStageMapper()
        override val featureFlags get() = OrderChangesAnalyticsMapper()
        override val analytics get() = activeorder.data.PickUpPointFloatingMessageUseCaseImpl(tokenApi(), activeOrderStream,
            LocationStreamDelegate(deviceLocation), CheckPermissionUseCase(core.context), getSupportLog(), keyValueStorage,
            parentComponent.featureFlags)
    }
    override val jsonConverter: Gson get() = core.gson
    override val mainScreenNavigator: ScreenNavigator get() = getScreenNavigator()
    override val appIntentLauncher: app.navigation.callbacks.IntentLauncher get() = linkGenerator
    override val featureSettings: app.di.orders.FeatureSettings get() = driverNotifier.get()
    override val orderSubscriptions = object : app.di.orders.OrdersComponent.SheetComponentProvider {
        override val sheetComponent get() = app.dalromex.FeatureDalroMexProviderImpl(parentComponent.featureFlags).getDalroMex()
    }
    override val orderFactory = object : app.di.orders.OrderSubscriptionFactory {
        override fun createMapper(state: app.chatbutton.IconColor) = robotStateUseCase.convert(
            if (state == app.chatbutton.IconColor.ON) robot.state.RobotStateChange.ToGreen(robot.state.RobotChangeSource.FLOATING_BUTTON)
            else robot.state.RobotStateChange.ToRed(robot.state.RobotChangeSource.FLOATING_BUTTON))
    }
    override val orderStateProvider = object : app.di.orders.OrderStateProvider {
        override val state get() = lj.o_2.of(RobotStateStream(robotRepository).items().map {
            if (it.robotType == robot.state.RobotType2.OFF || it.robotType == robot.state.RobotType2.OFFLINE) app.chatbutton.IconColor.OFF
            else app.chatbutton.IconColor.ON
        })
    }
    override val paymentStore: FeatureFlags get() = parentComponent.featureFlags
    override fun getTimeProvider() = core.schedulerProvider as schedulers.DefaultSchedulerProvider
    override val networkClient: app.prefs.KeyValueStorage get() = keyValueStorage
    override val sheetComponents = object : app.di.orders.DependencyProvider {
        override val dependencies get() =
            nj.b_2.of(io.reactivex.Completable.fromAction { generalSettings.setFloatingButtonEnabled(false) }.subscribe())
    }

    // documents: the documents sheet (documentsdi.DocumentsBottomSheetDependencies), its list
    // (app.component.FeatureComponent, kept in the registry under its type: its names clash with the graph's) and the
    // document viewer and SMS code screens (SmsCodeDependencies), over the V3 server's self-employed documents.
    private val selfEmployedApi by lazy { authServer.create(app.network.api.SelfEmployedApi::class.java) }
    private val documentsList by lazy {
        selfemployed.documents.DocumentsListRepository(selfEmployedApi, unsignedDocumentsCount, selfemployed.listitems.DocumentItemMapper())
    }
    private val documentsPages by lazy {
        documents.data.DocumentsRepositoryImpl(documentsList, dsat.paging.SourceDependencies(documentsList, core.schedulerProvider))
    }
    private val documentsLoader by lazy {
        app.documents.unsigned.TordaNorInteractor(selfemployed.documents.TordaNorCodeSender(selfEmployedApi), dependencies)
    }
    override fun selfEmployedApi(): app.network.api.SelfEmployedApi = selfEmployedApi
    override fun documentsRouter(): routing.DocumentsRouter = concurrent.PolygonHitTester(13)
    override fun documentsErrorHandler(): documents.errors.ErrorHandler = documents.errors.ErrorHandler(mediatorApi)
    override fun pagedListSource(): paging.source.PagedListSource = documentsPages
    override fun documentsLoader(): documents.loader.DocumentsLoader = documentsLoader
    override fun documentIdsRepository(): documentsignature.DocumentIdsRepository = object : documentsignature.DocumentIdsRepository {
        override fun countByIds(companyId: String, docIds: List<String>): lj.w_2<Long> =
            throw UnsupportedOperationException("no class implements DocumentIdsRepository yet")
    }
    init {
        componentRegistry.register(app.component.FeatureComponent::class.java) {
            object : app.component.FeatureComponent {
                override val router get() = selfEmployedApi
                override val features get() = parentComponent.featureFlags
                override val analytics get() = core.analytics()
                override val schedulers get() = core.schedulerProvider
                override val navigator get() = resourceProvider()
                override val repositories: AccountRepository get() = dependencies
                override val localization: orders.history3.OrdersRepository get() = documentsList
                override val network get() = mediatorApi
                override val pagedListSource get() = documentsPages
                override val pagingTransformer = documents.data.GroupedDocumentsTransformer()
                override val documentsFetcher by lazy { documents.data.TordaNorRepositoryImpl(documentsLoader, parentComponent.featureFlags) }
                override val documentDetails by lazy { documents.data.DocumentDetailsRepository(selfEmployedApi) }
            }
        }
    }
    // time sync: every five minutes, while the app is in the foreground and online, ServerTimeProvider starts
    // TrueTimeSyncService (CallbackDispatcher kind 21); the app's start schedules it (inject(App)).
    val serverTimeProvider by lazy {
        app.truetime.ServerTimeProvider(core.context, core.schedulerProvider, app.robot.WorkingModeObserver(appWorkingModeRepository))
    }
    // the address selector's typed search over the geo socket
    /**
     * The geo socket (app.runtime.dispatch.GeoSearchSocket, app.di23.SocketModuleFactory kind 0) on its own reconnecting
     * connection (kind 2, with the driver's token and device id), as the first commit's component.AppComponent builds
     * it: wsGeoService/search with the driver's token as auth_token.
     */
    private val geoTracker by lazy {
        val connection = socketConnection(2)
        app.di23.SocketModuleFactory(settingsModule, Provider { connection }, Provider { authTokenSource }, Provider { urlConfig },
            Provider { core.analytics() }, Provider { core.schedulerProvider }, 0).get() as app.messaging.GeoTracker
    }
    /** The address search over the geo socket (app.core2.ComponentFactory kind 12), from the driver's newest location. */
    private val geoAddressSearch by lazy {
        app.core2.ComponentFactory(Provider { app.search.OfferRepository.LocationRequest { locationStore.observeOffers().E() } },
            Provider { geoTracker }, Provider { core.gson }, Provider { core.schedulerProvider }, 12).get() as app.search.OfferRepository
    }

    // the app socket's message router
    /**
     * The app socket (wsApp, type=driver) as app.di23.InteractorFactory kind 0 builds it: app.runtime.dispatch.AppMessageChannel
     * on its own reconnecting connection (kind 2, with the driver's token and device id).
     */
    private val appSocketConnection by lazy { socketConnection(2) }
    private val appSocket by lazy {
        val connection = appSocketConnection
        app.di23.InteractorFactory(settingsModule, Provider { connection }, Provider { core.schedulerProvider },
            Provider { urlConfig }, Provider { core.gson }).get() as app.messaging.ItemSender
    }
    /** The support logs' upload: while GpsPackService runs, and once for the app trace (as the support call enqueues it). */
    private val uploadSydeZa by lazy {
        app.sydeza.UploadSydeZaRepository(core.context, supportLogDependencies, parentComponent.featureFlags, core.schedulerProvider)
    }
    private val supportLogUploadOnce by lazy { app.sydeza.SydeZaUploaderImpl(uploadSydeZa) }
    /** The app socket's current offer (currentOffer, while the new offer manager is on), which the new offers read. */
    private val currentOfferHandler by lazy { offers2.CurrentOfferHandler(core.gson, core.analytics()) }
    /**
     * The new offer manager's offers (o30.OffersRepository): the app socket's current offers, or the offers
     * service's current offer polled while that socket is closed, each newer one loaded by its uuid from the offers
     * service (the URL config's offersService, as app.di23.OffersServiceRetrofitFactory sets it).
     */
    private val offersRepository by lazy {
        val offersApi = app.di23.OffersServiceRetrofitFactory(Provider { orderApiServer.newBuilder() }, Provider { urlConfig }).get()
            .create(app.api.OffersApi::class.java)
        app.offers.SyncTriggerHandler(appSocketConnection, core.schedulerProvider, offeranalytics.OfferAnalytics(core.analytics()),
            app.offers3.CurrentOfferRepositoryImpl(offersApi, core.schedulerProvider, core.analytics()), currentOfferHandler,
            app.offers3.OfferRepositoryImpl(offersApi, core.schedulerProvider, core.analytics()))
    }
    /**
     * GpsPackService's socket router (app.driver.WsMessageRouter), one for each service: while the service runs it
     * subscribes to the app socket's messages and hands each to its type's handler; the stories' two open the
     * main screen on the driver's stories (repository.SettingsPresenter) and show a story (repository.SettingsRouterImpl,
     * through the graph's storiesStore).
     */
    private fun wsMessageRouter() = app.driver.WsMessageRouter(app.welrazo.BalanceChangedHandler(core.gson, driverSession),
        app.welrazo.BelriNexHandler(core.gson, belrinex.usecase.StartUpdateBelriNexUseCase(portQueue),
            belrinex.usecase.StopUpdateBelriNexUseCase(portQueue)),
        ru.zennomex.driver.api.data.wsapp.car.reclassification.DriverCarReclassificationActionHandlerImpl(core.gson,
            country.mapping.CountryDataMapper(), CarReclassificationSubmitter(carReclassification)),
        ru.zennomex.driver.api.data.wsapp.preorderstart.DriverPreOrderStartActionHandlerImpl(core.gson,
            app.chat.mapping.ChatMessageMapper(), offerReserver),
        ru.zennomex.driver.api.data.wsapp.push.PushNotificationActionHandler(core.gson, orderChangesCoordinator),
        app.welrazo.BlockingDataHandler(core.gson, app.driverstatus.DriverStatusMapper(), BlockingDataSaver(blockingDataRepository)),
        suggests.getResourceProvider(), robot.mode.RobotModeChangedHandler(core.gson, robot.mode.RobotModeChangedMapper(), robotRepository),
        app.welrazo.CameOutHandler(core.gson, activeOrderState,
            app.orders2.ClientCameOutUseCase(core.context, notifier, changedOrderIds, core.schedulerProvider)),
        app.welrazo.OrderChangedHandler(core.gson, app.mapper.OrderChangeMapper(app.mapper.OrderStatusMapper2()), notifier,
            activeorder.data.SendDriverEventUseCaseImpl(changedOrderIds)),
        orderoffer.CancelOrderOfferMessageHandler(core.gson, orderOfferManager),
        orderoffer.OrderOfferMessageHandler(core.gson, orderOfferManager),
        repository.SettingsPresenter(core.gson, WilhelmNavigator(), core.context),
        app.support.logs.SydeZaActionHandler(supportLog, supportLogUploadOnce), repository.SettingsRouterImpl(core.gson, storiesStore),
        infoMessageHandler,
        suggests.getNavigationController(), ru.zennomex.driver.api.data.wsapp.photocheck.PhotoCheckHandler(parentComponent.featureFlags,
            photocheck.feature.PhotoCheckActionSocketHandler(core.gson, photocheck.mapping.PhotoCheckActionMapper(), photoCheckActions,
                core.schedulerProvider), suggests.getRouteFeature()),
        photocheck.feature.PhotoCheckResultSocketHandler(photocheck.mapping.PhotoCheckResultMapper(), parentComponent.featureFlags,
            photocheck.repository.ConfirmCheckResultRepositoryImpl(authServer.create(app.network.api.SocketMessageApi::class.java)),
            core.schedulerProvider, getOrderItemBinder(), core.gson),
        app.welrazo.OrderChangesHandler(core.gson, app.order.changes.OrderChangesMapper(app.mapper.OrderStatusMapper2()), notifier,
            activeorder.data.SendDriverEventUseCaseImpl(changedOrderIds)),
        blockingSelfEmployedWsActionHandler, currentOfferHandler,
        ru.zennomex.driver.api.data.wsapp.dorrator.DorraTorActionHandler(core.gson,
            object : app.navigationdata.NewDorraTorNotificationMapper {}, quavatec.QuavaTecSaver(hotOrders)),
        tokenApi(), app.orders2.ClientTrackingClearer(activeOrderState), activeOrderState, core.schedulerProvider,
        app.welrazo.TrackingClientHandler(core.gson, activeOrderState, app.order.driveup.OrderNotificationCanceler(notifier)), appSocket, parentComponent.featureFlags,
        app.availability.NewOfferManagerAvailability(parentComponent.featureFlags))
        .also { it.responseManager = responseHandler }

    // the main screen's map page: ru.zennomex.driver.map.MapFragment reads the graph as mapdi.MapDependencies
    // (its presenter's location, permission, map padding and user's moves; its camera states go to mapCameraStates, which
    // the address selector decodes), appdi.SchedulersDependencies and logdi.SupportLogDependencies; the map screens it
    // shows (app.map.action.LightMapFragment, app.map3.GoogleMapFragment) read it as SessionComponent and StateProvider.
    /** The main screen's navigator and the map screens' router (SessionComponent's, which both read as getNavigator). */
    class MapScreensNavigator : Navigator(), NavigatorLauncher by SplashNavigator()
    override fun coreDependencies(): mapdi.CoreDependencies = object : mapdi.CoreDependencies {
        override fun getLastLocationUseCase(): location.api.SingleLocationProvider = LocationFlowDelegate(deviceLocation)
        override fun subscribeLocationUseCase(): location.api.LocationObservableProvider = LocationStreamDelegate(deviceLocation)
    }
    override fun deviceDependencies(): mapdi.DeviceDependencies = object : mapdi.DeviceDependencies {
        override fun locationPermissionInteractor(): driver.contracts.RequestFactory = coordinator.orderFlow
    }
    override fun featureDependencies(): mapdi.FeatureDependencies = object : mapdi.FeatureDependencies {
        override fun featureMediator(): feature.FeatureMediator = mediatorApi
    }
    override fun mapRepository(): mapdata.MapViewRepository = mapViews
    override fun mapLogoPaddingInteractor(): map.geometry.MapRouteController = mapLogoPadding
    override fun observeActionOnMapByUserUseCase(): map.geometry.CameraIdleSource = getVehicleSource()
    override fun setMapCameraStateUseCase(): map.geometry.MapActionListener = mapdata.MapCameraStateUpdater(mapCameraStates)
    override fun baseSchedulerProvider(): SchedulerProvider = core.schedulerProvider
    override fun getPresenterState(): FeatureFlags = parentComponent.featureFlags
}
