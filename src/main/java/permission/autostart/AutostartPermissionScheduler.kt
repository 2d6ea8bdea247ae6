/*
 * Schedules delayed one-off WorkManager checks from voice playback callbacks. A position change
 * queues the second worker and a duration change queues the first, each after the given number of
 * seconds. Finishing cancels both. Each worker runs as unique work under its own tag string, so at
 * most one request per worker is queued.
 */
package permission.autostart

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.Worker
import app.voice.callback.VoicePlayCallback
import logging.Logger2
import ru.zennomex.driver.common.permission.impl.data.workmanager.AutostartPermissionCheckFirstWorker
import ru.zennomex.driver.common.permission.impl.data.workmanager.AutostartPermissionCheckSecondWorker
import java.util.concurrent.TimeUnit

internal class AutostartPermissionScheduler(
    private val context: Context,
) : VoicePlayCallback {

    override fun onPositionChanged(delaySeconds: Int) {
        enqueueCheck(
            workerClass = AutostartPermissionCheckSecondWorker::class.java,
            tag = "113dc865-098f-4cbb-8389-e2ed1fc97cad",
            delay = delaySeconds,
        )
    }

    override fun onDurationChanged(delaySeconds: Int) {
        enqueueCheck(
            workerClass = AutostartPermissionCheckFirstWorker::class.java,
            tag = "f640d857-83f7-439f-aa32-ad593632624b",
            delay = delaySeconds
        )
    }

    /**
     * Cancels both unique works by tag. A tag with no queued work is left as it is.
     */
    override fun onFinished() {
        listOf(
            "f640d857-83f7-439f-aa32-ad593632624b",
            "113dc865-098f-4cbb-8389-e2ed1fc97cad"
        ).forEach { tag ->
            WorkManager.getInstance(context).cancelUniqueWork(tag)
        }
    }

    /**
     * Uses ExistingWorkPolicy.KEEP, so while work under the same tag is still pending or running,
     * a new request is dropped and the first delay stands. Example: onDurationChanged(30), then
     * onDurationChanged(5) ten seconds later, leaves the first worker due at 30 seconds.
     */
    private fun enqueueCheck(workerClass: Class<out Worker>, tag: String, delay: Int) {
        Logger2.info("tag [$tag]")
        val workRequest = OneTimeWorkRequest.Builder(workerClass)
            .setInitialDelay(delay.toLong(), TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(context)
            .enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, workRequest)
    }

}
