package app.sydeza

import android.content.Context
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import ru.zennomex.driver.log.support.UploadSydeZaWorker
import java.util.concurrent.TimeUnit

/**
 * The support logs' upload (UploadSydeZaWorker, under its unique work names): start() uploads them periodically while
 * GpsPackService runs, at WorkManager's shortest period, stop() ends that, and uploadLogs() uploads them once.
 */
class UploadSydeZaRepository(private val context: Context) : SydeZaRepository {

    override fun start() {
        WorkManager.getInstance(context).enqueueUniquePeriodicWork(UploadSydeZaWorker.periodicWorkName,
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequest.Builder(UploadSydeZaWorker::class.java, 15, TimeUnit.MINUTES).build())
    }

    override fun stop() {
        WorkManager.getInstance(context).cancelUniqueWork(UploadSydeZaWorker.periodicWorkName)
    }

    override fun uploadLogs() {
        WorkManager.getInstance(context).enqueueUniqueWork(UploadSydeZaWorker.oneTimeWorkName, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(UploadSydeZaWorker::class.java).build())
    }
}
