/*
 * Runs a first-stage background check. It reads the elapsed-realtime value stored when the check
 * was scheduled, and stops quietly if none was stored or too much time has passed. Otherwise it
 * stores the current elapsed time under the second-worker key, passes the second-worker delay to
 * workScheduler, and ends the app process. The second worker later reads that key, which links the
 * two stages.
 */
package ru.zennomex.driver.common.permission.impl.data.workmanager

import android.content.Context
import android.os.SystemClock
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.features4.FeatureFlags
import app.logging.Logger2
import app.prefs.KeyValueStorage
import app.system.getActivityManager
import app.voice.callback.VoicePlayCallback
import app.work.ChildWorkerFactory

class AutostartPermissionCheckFirstWorker(
    params: WorkerParameters,
    private val context: Context,
    private val features: FeatureFlags,
    private val preferences: KeyValueStorage,
    private val workScheduler: VoicePlayCallback,
) : Worker(context, params) {

    override fun doWork(): ListenableWorker.Result {

        Logger2.logDebug("doWork")

        // Zero is the default for a missing key, so it also serves as the cancelled marker. Any
        // stored value is compared with SystemClock.elapsedRealtime, which counts from boot.
        val scheduledFromStart = preferences.getLong("autostart_permission_check_schedule_first_worker_elapsed_time", 0L)
        if (scheduledFromStart == 0L) {
            Logger2.logInfo("launch was cancelled")
            return ListenableWorker.Result.success()
        }
        val elapsedFromStart = SystemClock.elapsedRealtime()
        // Both delays are in seconds and are converted to milliseconds to match elapsedRealtime.
        // For example, 30 s and 60 s give 90000 ms.
        val delaysSum = ((features.autostartPermissionCheckFirstWorkerStartDelaySeconds.value + features.autostartPermissionCheckThirdDelaySeconds.value) * 1000).toInt()
        Logger2.logInfo("put schedule_second_worker: $elapsedFromStart")
        // A gap larger than the allowed window means this run came too late, so nothing is stored
        // and the second stage is not started.
        if (elapsedFromStart - scheduledFromStart > delaysSum) {
            Logger2.logInfo("launch was cancelled")
            return ListenableWorker.Result.success()
        } else {
            // Written before the process is ended, so the second worker finds a nonzero value.
            preferences.putLong("autostart_permission_check_schedule_second_worker_elapsed_time", elapsedFromStart, true)
            workScheduler.onPositionChanged(features.autostartPermissionCheckSecondWorkerStartDelaySeconds.value)
            // Once the second check is scheduled, the app process is terminated
            (context.getActivityManager()).killBackgroundProcesses(context.packageName)
            System.exit(1)
            // Gives the branch type Nothing, which satisfies the Result return type. It runs only
            // if System.exit returns.
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        }
    }

    /**
     * Creates a worker for each WorkerParameters, handing over the four dependencies it holds.
     */
    class AutostartPermissionCheckFirstWorkerFactory(
        private val context: Context,
        private val features: FeatureFlags,
        private val preferences: KeyValueStorage,
        private val workScheduler: VoicePlayCallback,
    ) : ChildWorkerFactory {

        override fun createWorker(parameters: WorkerParameters): ListenableWorker {
            return AutostartPermissionCheckFirstWorker(parameters, context, features, preferences, workScheduler)
        }
    }
}
