/*
 * Wraps the Play Core in-app update manager; the manager and the install-state listener are each
 * created lazily on first use and then reused. subscribe registers the listener and requests
 * update info, which goes to UpdateCallback on success, while failure unregisters the listener;
 * both callbacks run on the main thread. startImmediateUpdate launches the immediate flow. Each
 * step, success or error, is reported through logEvent as an UpdateEvent.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.IntentSender
import app.inject2.ActionLogger
import display.DisplayState
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager as UpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import logging.Logger2
import ru.zennomex.driver.domain.ErrorReport
import ru.zennomex.driver.domain.LogLevel as LogLevel2
import util.MathUtils

class AppUpdateManager(private val context: Context) {

    /**
     * Creation runs once; if the factory throws, the error is logged and null is cached, so later
     * calls get null without retrying.
     */
    private val updateManager: Lazy<UpdateManager?> = lazy {
        try {
            AppUpdateManagerFactory.create(context)
        } catch (e: Exception) {
            Logger2.appLogger.e(Exception(e))
            logEvent(InitializeErrorEvent(e.message))
            null
        }
    }

    /**
     * Built once so the same instance is registered and unregistered; its first access logs the
     * listener-initialization event.
     */
    private val updateListener: Lazy<InstallStateUpdatedListener> = lazy {
        logEvent(UpdateCheckEvent())
        InstallStateListener(this)
    }

    fun getUpdateManager(): UpdateManager? {
        return updateManager.value
    }

    fun getUpdateListener(): InstallStateUpdatedListener {
        return updateListener.value
    }

    fun subscribe(activity: Activity?) {
        // Mode 0 yields the OnCheckUpdateCalled event; evaluating getUpdateManager here forces the
        // lazy creation, so any InitializeErrorEvent is logged before this one.
        logEvent(UpdateCheckEvent(getUpdateManager() == null, activity == null, 0))
        // Nothing is registered or requested unless both the manager and the activity exist.
        if (activity != null && getUpdateManager() != null) {
            updateManager.value?.registerListener(updateListener.value)
            val task = updateManager.value?.appUpdateInfo
            task?.addOnSuccessListener(TaskExecutors.MAIN_THREAD, UpdateCallback(this, activity, 1))
            task?.addOnFailureListener(TaskExecutors.MAIN_THREAD) { e ->
                t11.a_2.a.i("ZennomexAppUpdateManager ${e.message}")
                // The listener is unregistered only when a manager exists; the event is logged either way.
                getUpdateManager()?.unregisterListener(getUpdateListener())
                logEvent(GetAppUpdateInfoErrorEvent(e.message))
            }
        }
    }

    fun startImmediateUpdate(appUpdateInfo: AppUpdateInfo, activity: Activity) {
        val manager = getUpdateManager()
        logEvent(
            UpdateResultEvent(
                managerIsNull = manager == null,
                activityIsNull = false
            )
        )
        // Only SendIntentException is caught; with a null manager the flow is skipped, and only
        // the event above records the call.
        try {
            // 1 = immediate update, 19 = request code
            manager?.startUpdateFlowForResult(appUpdateInfo, 1, activity, 19)
        } catch (e: IntentSender.SendIntentException) {
            logEvent(
                StartUpdateFlowErrorEvent(e.message)
            )
            Logger2.appLogger.i("DriverAppUpdateManager: IMMEDIATE update failed with ${e.message}")
        }
    }

    /**
     * Every event is sent with source APP and level INFO, its title and subtitle joined by a comma
     * and its parameters serialized to JSON.
     */
    fun logEvent(eventModel: UpdateEvent) {
        val state = DisplayState(eventModel)
        ActionLogger.sendEvent(
            message = "${state.title}, ${state.subtitle}",
            params = MathUtils.toJson(state.params),
            errorSource = ErrorReport.ErrorSource.APP,
            level = LogLevel2.INFO
        )
    }
}
