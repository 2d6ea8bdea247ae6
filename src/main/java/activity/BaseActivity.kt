/*
 * Base activity that keeps the screen on and takes its collaborators from the application
 * component during onCreate. It then either continues to onActivityReady, or, when the feature
 * flag is off or no qualifying account is signed in, hands the intent to the deep-link handler and
 * finishes. On resume it recreates itself if night mode changed since create. Otherwise it starts
 * the location provider, may show the Google Play services error dialog and restarts a marked app
 * task. A network receiver, registered between onStart and onStop, reports connectivity changes to
 * the support log and the location repository.
 */
package activity

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import app.driver.profile2.ActiveOrderData
import app.di26.HasComponentDependencies
import app.offers.OfferEventSource
import app.ui.DismissOnCancelListener
import app.ui.ThemeUtils
import app.window.Toast2
import driver.logging.EventLogger
import io.reactivex.functions.Action
import location.launcher.LocationProviderLauncher
import location.model.LocationStatus
import location.provider.LocationProviderLauncherImpl
import ru.zennomex.driver.R
import ru.zennomex.driver.connectivity.NetworkStateChangeReceiver
import base.ActionAdapter as h_2
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesUtil
import java.util.concurrent.TimeUnit

/**
 * Базовая Активность.
 *
 * - При возобновлении запускает провайдер геолокации;
 * - Устанавливает флаг "не выключать экран";
 * - Отслеживает состояние сети;
 *
 */
abstract class BaseActivity : h_2 {

    ////////////////////////////////////////////////////////////////////////
    // private fields
    ////////////////////////////////////////////////////////////////////////

    private lateinit var locationProviderLauncher: LocationProviderLauncher

    private lateinit var locationRepository: OfferEventSource

    private lateinit var supportLogRepository: EventLogger

    private val networkReceiver = NetworkStateChangeReceiver(::onNetworkStateChanged)

    private val destroyDisposables = nj.a_2()

    val resumeDisposables = nj.a_2()

    /**
     * Night-mode value captured in onCreate; onResume compares it with the current value to decide
     * whether to recreate. It stays false when onCreate finishes early.
     */
    private var isConfigSnapshotChanged = false

    /**
     * True when the turnOffGoogleServicesNotAvailableDialog flag is set; onResume then never shows
     * the Play services error dialog.
     */
    private var isFeatureEnabled: Boolean = false

    ////////////////////////////////////////////////////////////////////////
    // public constructors
    ////////////////////////////////////////////////////////////////////////

    constructor() : super()

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    /**
     * Final, so subclasses hook in through onBeforeCreate and onActivityReady. onBeforeCreate runs
     * before super.onCreate and before any dependency field is assigned. onActivityReady runs
     * last, and only on the signed-in path.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeCreate()
        super.onCreate(savedInstanceState)

        // Не гасить экран во время использования приложения.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        //dependencies
        val hasDependencies = applicationContext as HasComponentDependencies<*>
        // Both casts throw ClassCastException if the application does not implement
        // HasComponentDependencies or its component does not implement ActivityDependencies.
        val dependencies = hasDependencies.applicationComponent as ActivityDependencies

        //Location
        locationProviderLauncher = dependencies.getLocationProviderLauncher()
        locationRepository = dependencies.getLocationRepository()
        supportLogRepository = dependencies.getSupportLogRepository()

        val featureState = dependencies.sessionState
        val accountStore = dependencies.accountStore
        val deepLinkHandler = dependencies.deepLinkHandler
        val locationPermissionStore = dependencies.locationPermissionStore

        val isAuthEnabled = featureState.enabled
        isFeatureEnabled = featureState.turnOffGoogleServicesNotAvailableDialog.value

        val account = accountStore.account
        // Example: a null account counts as not logged in, as does an account whose profile status
        // is ANKETA; any other status passes.
        val isLogined = account != null &&
                account.currentProfileData.status != ActiveOrderData.ANKETA

        if (isAuthEnabled && isLogined) {
            isConfigSnapshotChanged = ThemeUtils.isNightMode(this)
            // copy keeps every other field of the stored state and replaces only the night-mode
            // flag and whether ACCESS_FINE_LOCATION is granted at this moment.
            locationPermissionStore.setState(locationPermissionStore.getState().copy(
                isNightModeEnabled = isConfigSnapshotChanged,
                isForegroundLocationPermissionGranted =
                    ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED
            ))
        } else {
            // If either check fails, the launch intent goes to the deep-link handler and the
            // activity finishes; the return keeps onActivityReady from running.
            deepLinkHandler.openExternalActivity(this, intent)
            finish()
            return
        }

        onActivityReady(savedInstanceState)
    }

    /**
     * Освободить Disposables слушателей Провайдеров.
     */
    @CallSuper
    override fun onDestroy() {
        super.onDestroy()
        resumeDisposables.b()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        t5.e_2.f.d(intent)
    }

    /**
     * Запустить провайдер геолокации и проверить доступность Google Play Services.
     */
    @CallSuper
    override fun onResume() {
        super.onResume()

        // Recreate if dark mode was disabled or enabled.
        if (isConfigSnapshotChanged != ThemeUtils.isNightMode(this)) {
            t11.a_2.a.o("recreate")
            // The return skips the location launch and the Play services check for this instance;
            // the recreated instance runs them in its own onResume.
            recreate()
            return
        }

        // Throws ClassCastException if the injected launcher is any other implementation.
        val launcher = locationProviderLauncher as LocationProviderLauncherImpl
        // Before Android O the launcher runs at once, later after a short delay.
        val launch: lj.a_2 = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            tj.e_2(location.provider.a_2(launcher, this, 0))
        } else {
            tj.i_2.a.l(300L, TimeUnit.MILLISECONDS).f(tj.e_2(location.provider.a_2(launcher, this, 1)))
        }
        // The success action does nothing; any error is wrapped in a new Exception and handed to
        // t11.a_2.a.e.
        resumeDisposables.c(
            launch.A(Action {}, oj.f_2<Throwable> { t11.a_2.a.e(Exception(it)) })
        )

        // Check Google services availability
        val isPresented = !isFeatureEnabled

        GoogleApiAvailability.getInstance().run {
            val status = this.isGooglePlayServicesAvailable(this@BaseActivity)
            // The dialog appears only when all three hold: the status is not SUCCESS, the activity
            // is not finishing and the flag is off. 13 is passed as the request code.
            if (status != ConnectionResult.SUCCESS && !isFinishing && isPresented) {
                try {
                    GooglePlayServicesUtil.showErrorDialogFragment(
                        status,
                        this@BaseActivity,
                        null,
                        13,
                        DismissOnCancelListener.INSTANCE
                    )
                } catch (e: Exception) {
                    // Catching here lets onResume go on to the task scan even if the dialog cannot
                    // be shown.
                    t11.a_2.a.e(
                        Exception(e)
                    )
                }
            }
        }
        val activityManager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first task whose base intent has bring_task_to_front_extra set to true is
        // restarted with startActivity, and the loop then stops. Any exception while reading the
        // extra counts as false.
        for (task in activityManager.appTasks) {
            val baseIntent = task.taskInfo.baseIntent
            val shouldBringTaskToFront = try {
                baseIntent.getBooleanExtra("bring_task_to_front_extra", false)
            } catch (ignored: Exception) {
                false
            }
            if (shouldBringTaskToFront) {
                startActivity(baseIntent)
                break
            }
        }
    }

    @CallSuper
    protected open fun onBeforeCreate() {
    }

    @CallSuper
    protected open fun onActivityReady(savedInstanceState: Bundle?) {
    }

    /**
     * Начать следить за доступностью сети.
     */
    @CallSuper
    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        filter.addAction("android.net.wifi.STATE_CHANGE")
        // Registered in onStart and unregistered in onStop, so the two calls must stay paired:
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        registerReceiver(networkReceiver, filter)
    }

    /**
     * Перестать следить за доступностью сети.
     */
    @CallSuper
    override fun onStop() {
        super.onStop()
        unregisterReceiver(networkReceiver)
    }

    /**
     * Example: available = false passes ":: NetworkDisconnected" to t11.a_2.a.i, shows the
     * internet_problem toast, logs internet_problem and sends LOCATION_INTERNET_OFF. available =
     * true logs internet_connected and sends LOCATION_ON, with no toast.
     */
    open fun onNetworkStateChanged(available: Boolean) {
        val isNetworkConnected = run {
            val message = if (available) ":: NetworkConnected" else ":: NetworkDisconnected"
            t11.a_2.a.i(message)
            available
        }

        // Сообщение о том, что сеть недоступна.
        if (!isNetworkConnected) {
            Toast2.makeText(this, resources.getText(R.string.internet_problem), Toast.LENGTH_SHORT).toast.show()
        }

        val networkState = when (isNetworkConnected) {
            true -> R.string.internet_connected
            false -> R.string.internet_problem
        }
        supportLogRepository.logMessage(
            messageId = networkState
        )

        locationRepository.sendCommand(
            when (isNetworkConnected) {
                true -> LocationStatus.LOCATION_ON
                false -> LocationStatus.LOCATION_INTERNET_OFF
            }
        )
    }

    public companion object {
        const val DEFAULT_FLAGS = 0
    }
}
