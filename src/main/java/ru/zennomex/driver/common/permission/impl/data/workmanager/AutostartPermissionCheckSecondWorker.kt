/*
 * Runs the second-stage check. If the first worker stored a nonzero elapsed time under the
 * second-worker key, it records the current elapsed time as the success-launch value. Either way
 * it reports success, so this worker never asks for a retry.
 */
package ru.zennomex.driver.common.permission.impl.data.workmanager

import android.content.Context
import android.os.SystemClock
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.logging.Logger2
import app.prefs.KeyValueStorage
import app.work.ChildWorkerFactory

class AutostartPermissionCheckSecondWorker(
    context: Context,
    params: WorkerParameters,
    private val preferences: KeyValueStorage
) : Worker(context, params) {

    override fun doWork(): ListenableWorker.Result {
        Logger2.logDebug("doWork")
        val scheduledFromStart = preferences.getLong("autostart_permission_check_schedule_second_worker_elapsed_time", 0L)
        // Zero, the missing-key default, means the first stage never stored its value, so nothing
        // is recorded.
        if (scheduledFromStart == 0L) {
            return ListenableWorker.Result.success()
        } else {
            val successAction = SystemClock.elapsedRealtime()
            Logger2.logInfo("second_worker_success_launch: $successAction")
            preferences.putLong("autostart_permission_second_worker_success_launch_elapsed_time", successAction)
            Logger2.logDebugMessage("Second job successfully finished")
            return ListenableWorker.Result.success()
        }
    }

    /**
     * Builds the worker from WorkerParameters with the context and storage it holds.
     */
    class AutostartPermissionCheckSecondWorkerFactory(
        private val context: Context,
        private val preferences: KeyValueStorage,
    ) : ChildWorkerFactory {

        override fun createWorker(parameters: WorkerParameters): ListenableWorker {
            return AutostartPermissionCheckSecondWorker(context, parameters, preferences)
        }
    }
}
