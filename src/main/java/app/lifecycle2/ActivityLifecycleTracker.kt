/*
 * Tracks activity lifecycle callbacks to keep app-wide state. A count of started activities
 * decides whether the app is in the foreground, and that starts or stops analytics and a periodic
 * in-app update check. The most recently started activity is kept in currentActivity so that a
 * restart offer from the stream subscribed at construction can be shown over it; with no activity
 * the process ends. When the count drops to zero for a driver with a token and finished
 * registration, a combined stream goes to a floating-button consumer; otherwise a retried status
 * stream may start. On API 29, saved state is wrapped and then unwrapped.
 */
package app.lifecycle2

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import androidx.core.app.NotificationManagerCompat
import app.dalromex.FeatureDalroMexProvider
import app.actions3.EventSource
import analytics4.Tracker
import api.contract.StatusApi
import activity.BaseActivity
import activity.FullscreenActivity
import app.bundle.BundleText
import app.common3.AppPermissions
import app.common3.NotificationChannelPermission
import app.common3.ReportCategory
import app.ErrorLogConsumer
import app.LoggingErrorConsumer
import app.MainApplication
import di.ApplicationComponentImpl
import app.ThrowableLoggingConsumer as RestartOfferErrorConsumer
import app.ThrowableLoggingConsumer
import app.di.serialization.StartNavigator
import driver.contracts.StringPredicate
import app.driver.view.BaseLocationActivity
import app.errorlog.FeatureLogConsumer
import app.errorlog.ThrowableLogConsumer
import app.events.DriverNotifier
import app.factory2.DriverSettings
import app.factory2.GeneralSettings
import app.flash.factory.AppUpdateCheck
import app.stories4.FragmentInsetsListener
import app.inject2.ActionLogger.logMethodCall
import app.model.OrderModel
import app.reactive.intervalObservable
import app.restart.AppRestartDataSource
import restartoffer.RestartOfferModel
import app.retry.createBackoffRetryWithCalculator
import schedulers.SchedulerProvider
import app.startup.AppInitAction
import app.state.UiStateStore
import app.store.ToggleStore
import usecase.StoryStreamUseCase as ShowStoryObserver
import app.toggles.FlagChecker
import app.toggles.FlagSelector
import app.update.AppUpdateManager
import java.lang.reflect.Modifier
import java.util.Locale
import java.util.concurrent.TimeUnit
import ru.zennomex.driver.api.v1.entity.offer.AppRestartData
import ru.zennomex.driver.feature.mapwidget.service.FloatingDriverAppButtonService
import ru.zennomex.driver.feature.restartoffer.RestartOfferActivity
import ru.zennomex.driver.feature.wilhelm.WilhelmActivity
import ru.zennomex.driver.api.data.register.isRegistrationPassed
import xj.z0_2

internal class ActivityLifecycleTracker(
    private val checkPermissionUseCase: StringPredicate,
    private val notificationManager: DriverNotifier,
    private val setMainBaseActivityResumedUseCase: FlagSelector,
    private val setAppIsForegroundUseCase: FlagChecker,
    @JvmField internal val analytics: Tracker,
    application: Application,
    private val schedulerProvider: SchedulerProvider,
    val versionPingRepository: AppUpdateCheck,
    @JvmField internal val inAppUpdateManager: AppUpdateManager,
    observeAppRestartAcceptedUseCase: AppRestartDataSource,
    private val getFloatingButtonFeatureConfigUseCase: FeatureDalroMexProvider,
    private val getDriverLocalSettingsUseCase: EventSource,
    private val overlayPermissionProvider: ToggleStore,
    private val uiStateRepository: UiStateStore,
    private val toMainActivityRouter: StartNavigator,
    private val driver: DriverSettings,
    general: GeneralSettings,
    private val observeShowStoryUseCase: ShowStoryObserver,
    val showStoriesRouter: FragmentInsetsListener,
    private val observeArrivingToPickPointMessage: StatusApi,
    private val notificationsPermissionInteractor: OrderModel,
) : Application.ActivityLifecycleCallbacks {

    /**
     * Interval of the periodic update stream: 300 seconds, so one tick every five minutes after
     * the first, which fires immediately.
     */
    internal val updateCheckIntervalSeconds = 300L

    /** When the app version was last pinged, in seconds; 0 until the first ping. */
    internal var lastVersionPingTime = 0L

    /**
     * The cast throws ClassCastException if the application passed in is not a MainApplication.
     */
    @JvmField val appComponent = application as MainApplication

    /**
     * The number of starts minus stops. It is passed to updateForegroundState after each change,
     * so a value above zero means foreground.
     */
    private var startedActivityCount = 0
    /**
     * Never reset, so the app initialization in onActivityCreated runs only for the first activity
     * created during this tracker's life.
     */
    private var firstActivityCreated = false

    /**
     * Replaced on each activity start and set to null once no activity is started.
     */
    private var updateCheckSubscription: nj.b_2? = null

    /**
     * Built in onActivityStopped when the app goes to the background, and given b() again on the
     * next start or background.
     */
    private var restartOfferSubscription: nj.b_2? = null

    /**
     * Set on every start, then reset on stop to the UI state's top activity. showRestartOffer
     * treats null as meaning no visible activity.
     */
    @JvmField internal var currentActivity: Activity? = null

    private var lastStoppedTime: Long = 0
    /**
     * onActivityStopped calls b() on this before it builds the floating-button stream. It replaces
     * this only when e() on the current value returns true.
     */
    private var stopSubscription: nj.b_2 = pj.d_2.INSTANCE

    /**
     * The subscription is made once, at construction, and is never kept in a field. Restart data
     * goes to FloatingButtonConsumer with argument 1, and errors go to the shared throwable
     * handler.
     */
    init {
        observeAppRestartAcceptedUseCase.observeRestartData().k0(
            FloatingButtonConsumer(this, 1),
            ThrowableLogConsumer.throwableHandler,
            qj.a_2.c,
            qj.a_2.d
        )
    }

    /**
     * Runs only on API 22 devices whose manufacturer string matches in upper case. If
     * ActivityManager's mContext field still points at the destroyed activity, it is set to null.
     * The reflection exceptions are caught by the caller.
     */
    private fun fixSamsungActivityLeak(activity: Activity) {
        val versionSdkInt = android.os.Build.VERSION.SDK_INT
        if (versionSdkInt != 22) return
        val manufacturer = android.os.Build.MANUFACTURER
        if (manufacturer.uppercase(Locale.ROOT) != "SAMSUNG") return
        val activityManager = activity.getSystemService(Activity.ACTIVITY_SERVICE) as ActivityManager
        val mContext = activityManager.javaClass.getDeclaredField("mContext")
        // Continues only when the modifier bits equal Modifier.STATIC. The get and set below pass
        // null as the receiver, as a static field needs.
        if (mContext.modifiers != Modifier.STATIC) {
            return
        }
        mContext.isAccessible = true
        if (mContext.get(null) === activity) {
            mContext.set(null, null)
        }
    }


    /**
     * Called on every start and stop with the new count, not only when the count crosses zero.
     * Example: A starts (1), then B starts (2), so analytics.start runs twice and the interval is
     * rebuilt twice. A stop that leaves 1 keeps the app in the foreground.
     */
    private fun updateForegroundState(startedActivities: Int) {
        setAppIsForegroundUseCase.setChecked(startedActivities > 0)

        if (startedActivities > 0) {
            // Before API 26 there are no notification channels. One GENERAL entry takes the
            // app-wide enabled flag, and its badge flag is fixed to false.
            val channels = if (Build.VERSION.SDK_INT < 26) {
                val allowed = NotificationManagerCompat.from(notificationManager.context).areNotificationsEnabled()
                listOf(NotificationChannelPermission(ReportCategory.GENERAL, allowed, false))
            } else {
                // One entry per channelMappings item: its b selects the channel and its a becomes
                // the reported name.
                notificationManager.channelMappings.map {
                    val channel = notificationManager.getChannel(it.b)
                    // A channel counts as disabled only when its importance is IMPORTANCE_NONE.
                    val allowed = channel.importance != NotificationManager.IMPORTANCE_NONE
                    NotificationChannelPermission(
                        name = it.a,
                        isEnabled = allowed,
                        canShowBadge = channel.canShowBadge()
                    )
                }
            }
            val permissions = AppPermissions(
                camera = checkPermissionUseCase.execute(Manifest.permission.CAMERA),
                accessFineLocation = checkPermissionUseCase.execute(Manifest.permission.ACCESS_FINE_LOCATION),
                accessBackgroundLocation = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    // Background location is a separate permission only from API 29. On earlier
                    // versions it is reported as granted.
                    checkPermissionUseCase.execute(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                } else true,
                storage = checkPermissionUseCase.execute(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                phone = checkPermissionUseCase.execute(Manifest.permission.READ_PHONE_STATE),
                overlay = checkPermissionUseCase.execute("ru.zennomex.driver.common.permissions.domain.entity.PERMISSION_OVERLAY"),
                notifications = notificationsPermissionInteractor.isLoaded,
            )
            analytics.start(channels, permissions)
            t11.a_2.a.a("inAppUpdates: init")
            // The old subscription gets b() before being overwritten, because each start builds a
            // new interval.
            updateCheckSubscription?.b()
            // Ticks start at 0 seconds and then repeat every updateCheckIntervalSeconds. They pass
            // through ThrottledTrigger on the work scheduler, go to InAppUpdateConsumer with
            // argument 1, and errors are logged.
            updateCheckSubscription = intervalObservable(0L, updateCheckIntervalSeconds, TimeUnit.SECONDS, action = ThrottledTrigger(this))
                .m0(schedulerProvider.workScheduler())
                .z(qj.a_2.d, InAppUpdateConsumer(this, 1), qj.a_2.c, qj.a_2.c)
                .z(qj.a_2.d, ThrowableLoggingConsumer.ERROR_8, qj.a_2.c, qj.a_2.c)
                .j0()
        } else {
            // With zero started activities, analytics stops and the update subscription is
            // cleared, so the next start builds a new one.
            analytics.stop()
            updateCheckSubscription?.b()
            updateCheckSubscription = null
        }
    }

    /**
     * No activity to show the offer over means the process kills itself. If the offer screen is
     * already on top, nothing happens, so it is never stacked twice.
     */
    fun showRestartOffer(data: AppRestartData) {
        val activity = currentActivity
        if (activity == null) {
            android.os.Process.killProcess(android.os.Process.myPid())
        } else {
            if (activity is RestartOfferActivity) return

            val offerModel = RestartOfferModel(
                title = data.title,
                text = data.description,
                actionText = data.buttonText
            )
            val intent = Intent(activity, RestartOfferActivity::class.java)
            // RestartOfferActivity must read the model back under this same extra key.
            intent.putExtra("ARG_RESTART_OFFER_MODEL", offerModel)
            activity.startActivity(intent)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        logMethodCall(activity.javaClass, "onCreate");
        // Reported for every created activity, not just the first.
        analytics.setOrientation(activity.resources.configuration.orientation)
        if (!firstActivityCreated) {
            firstActivityCreated = true
            t11.a_2.a.a("onFirstActivityCreated")
            val appInitializer = appComponent.appInitializer
            // App initialization runs on the initializer's own work scheduler, so onCreate of the
            // first activity is not blocked.
            tj.j_2(AppInitAction(appInitializer))
                .C(appInitializer.schedulers.workScheduler())
                .y()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        logMethodCall(activity.javaClass, "onDestroy");
        // Only the two reflection exceptions are caught and logged. Any other exception from the
        // reflection propagates.
        try {
            fixSamsungActivityLeak(activity)
        } catch (e: NoSuchFieldException) {
            t11.a_2.a.e(Exception("Samsung activity leak fix has to be removed as ActivityManager field has changed", e))
        } catch (e: IllegalAccessException) {
            t11.a_2.a.e(Exception("Samsung activity leak fix did not work, probably activity has leaked", e))
        }
    }

    override fun onActivityPaused(activity: Activity) {
        t11.a_2.a.a("onActivityPaused activity: $activity")
        logMethodCall(activity.javaClass, "onPause");
        // Only these two activity types toggle the main-resumed flag. onActivityResumed sets it
        // back to true for the same types.
        if (activity is BaseLocationActivity || activity is WilhelmActivity) {
            t11.a_2.a.o("MainBaseActivity paused")
            setMainBaseActivityResumedUseCase.setSelected(false)
        }
    }

    override fun onActivityPostSaveInstanceState(activity: Activity, outState: Bundle) {
        logMethodCall(activity.javaClass, "onActivityPostSaveInstanceState")

        // Only on API 29. The whole outState becomes one BundleText under BundleText.TAG, for
        // example {a:1, b:"x"} becomes {TAG: BundleText({a:1, b:"x"})}. onActivityPreCreated
        // reverses this.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
            // Move the whole saved state into a single wrapped entry
            val bundle = Bundle()
            // The copy must come before clear, which would otherwise empty the only reference to
            // the entries.
            bundle.putAll(outState)
            outState.clear()
            val text = BundleText(bundle)
            outState.putCharSequence(BundleText.TAG, text)
        }
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
        logMethodCall(activity.javaClass, "onActivityPreCreated")

        if (savedInstanceState != null) {
            // Restore Bundle passed to onActivityPostSaveInstanceState
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && savedInstanceState.containsKey(BundleText.TAG)) {
                val text = savedInstanceState.getCharSequence(BundleText.TAG)
                // Within the same process, the value is still the BundleText instance. If it comes
                // back as plain text, it is treated as Base64 of parcel bytes.
                val bundle = if (text is BundleText) {
                    text.bundle
                } else {
                    val data = Base64.decode(text.toString(), Base64.DEFAULT)
                    val parcel = Parcel.obtain()
                    parcel.unmarshall(data, 0, data.size)
                    // unmarshall leaves the position at the end, so it is rewound before
                    // readBundle. The !! throws if no bundle is read.
                    parcel.setDataPosition(0)
                    val bundle = parcel.readBundle(BundleText.Companion::class.java.classLoader)!!
                    parcel.recycle()
                    bundle
                }
                // The wrapper key is removed before the original entries are merged back, so the
                // activity sees the keys it saved.
                savedInstanceState.remove(BundleText.TAG)
                savedInstanceState.putAll(bundle)
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        t11.a_2.a.a("onActivityResumed activity: $activity")
        logMethodCall(activity.javaClass, "onResume");

        if (activity is BaseLocationActivity || activity is WilhelmActivity) {
            t11.a_2.a.o("MainBaseActivity resumed")
            setMainBaseActivityResumedUseCase.setSelected(true)
        }

        t11.a_2.a.a("onMainBaseActivityResumed")
        // The tree has no session controller with status, profile, orders and settings streams;
        // a resume starts the driver session the graph follows (DriverSessionController: the
        // driver's state, working mode, phone and resumed flag), which subscribes once.
        (appComponent.appComponent as ApplicationComponentImpl).driverSessionController.start()
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        logMethodCall(activity.javaClass, "onSaveInstanceState");
    }

    override fun onActivityStarted(activity: Activity) {
        logMethodCall(activity.javaClass, "onStart");

        currentActivity = activity
        // The same activity list is read in onActivityStopped to choose the next currentActivity.
        uiStateRepository.getState().activities.add(activity)
        updateForegroundState(++startedActivityCount)

        // Coming back to the foreground gives b() to the subscription that was built when the app
        // went to the background.
        restartOfferSubscription?.b()

        // Called on every start, even when the service is not running. Stopping a service that is
        // not running does nothing.
        appComponent.stopService(Intent(appComponent, FloatingDriverAppButtonService::class.java))

        if (activity is BaseActivity) {
            // Story events are observed on the work scheduler and delivered on trampoline. The
            // subscription is added with c() to the activity's resumeDisposables, which
            // onActivityStopped passes to f().
            observeShowStoryUseCase.observe(ShowStoryAction(this, activity))
                .m0(schedulerProvider.workScheduler())
                .W(schedulerProvider.trampoline())
                .k0(
                    LoggingErrorConsumer.LOG_2,
                    ErrorLogConsumer.LOG_ERROR,
                    qj.a_2.c,
                    qj.a_2.d
                )
                .also { activity.resumeDisposables.c(it) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        logMethodCall(activity.javaClass, "onStop");

        uiStateRepository.getState().activities.remove(activity)
        // Can become null when no started activity remains, which makes showRestartOffer end the
        // process.
        currentActivity = uiStateRepository.getState().topActivity()
        updateForegroundState(--startedActivityCount)

        // No activity is started, the auth token is set and registration is passed
        if (
            startedActivityCount < 1
            &&
            driver.authToken.isNotEmpty()
            &&
            driver.driverStatus.isRegistrationPassed()
        ) {
            stopSubscription.b()

            restartOfferSubscription?.b()
            // The floating-button config, the local settings stream and the overlay toggle are
            // combined by StateCombiner. The results go to FloatingButtonConsumer with argument 0,
            // and errors are logged.
            restartOfferSubscription =
                lj.w_2.G(
                    lj.w_2.p(getFloatingButtonFeatureConfigUseCase.getDalroMex()),
                    getDriverLocalSettingsUseCase.observeItems(),
                    overlayPermissionProvider.observeToggle(),
                    StateCombiner<Any, Any, Any, Any>()
                )
                    .r(schedulerProvider.workScheduler())
                    .z(schedulerProvider.trampoline())
                    .x(FloatingButtonConsumer(this, 0), RestartOfferErrorConsumer.ERROR_2)
        } else if (stopSubscription.e()) {
            // When the background condition fails and e() on stopSubscription is true, the
            // pick-point status stream starts. z0_2 wraps it with the backoff retry handler.
            val messages = observeArrivingToPickPointMessage.fetchStatus()
                .m0(schedulerProvider.workScheduler())
            val retryHandler = createBackoffRetryWithCalculator()
            stopSubscription = z0_2(
                messages
                    .z(InAppUpdateConsumer(this, 0), qj.a_2.d, qj.a_2.c, qj.a_2.c)
                    .z(qj.a_2.d, FeatureLogConsumer.wrappedError2, qj.a_2.c, qj.a_2.c),
                retryHandler
            ).j0()
        }

        // Set only for BaseInjectedActivity or FullscreenActivity. Every other activity yields
        // false.
        val hasToolbar = when (activity) {
            is BaseInjectedActivity -> activity.shouldShowToolbar()
            is FullscreenActivity -> activity.isFullscreenRequired()
            else -> false
        }
        // Example: the last started activity finishes, the count is 0 and its check is true, so
        // the start screen opens as a cleared task.
        if (hasToolbar && activity.isFinishing && startedActivityCount < 1) {
            toMainActivityRouter.openStartCleared(activity)
        }

        if (activity is BaseActivity) {
            // Pairs with the c() in onActivityStarted, so story subscriptions last from start to
            // stop.
            activity.resumeDisposables.f()
        }
    }
}
