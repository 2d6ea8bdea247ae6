package app.sydeza

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.features4.FeatureFlags
import app.issues.SupportLogDependencies
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import ru.zennomex.driver.log.support.UploadSydeZaWorker
import schedulers.SchedulerProvider
import java.util.concurrent.TimeUnit

/**
 * The support logs' upload while the driver is online (GpsPackService runs; the periodic UploadSydeZaWorker is for the
 * other modes): start() sends the stored logs every logsUploadInterval seconds until stop(); uploadLogs() has the
 * worker send them once.
 */
class UploadSydeZaRepository(
    private val context: Context,
    private val sendAllLogsUseCase: SupportLogDependencies,
    private val features: FeatureFlags,
    private val schedulers: SchedulerProvider
) : SydeZaRepository {

    private var uploads: Disposable? = null

    override fun start() {
        uploads?.dispose()
        val seconds = (features.logsUploadInterval.value as Number).toLong().coerceAtLeast(1L)
        // A failed send is logged and the next tick tries again.
        uploads = Observable.interval(seconds, TimeUnit.SECONDS, schedulers.io())
            .concatMapCompletable {
                sendAllLogsUseCase.observeAuthorized().doOnError { t11.a_2.a.e(it) }.onErrorComplete()
            }
            .subscribe()
    }

    override fun stop() {
        uploads?.dispose()
    }

    override fun uploadLogs() {
        WorkManager.getInstance(context).enqueueUniqueWork(UploadSydeZaWorker.oneTimeWorkName, ExistingWorkPolicy.KEEP,
            OneTimeWorkRequest.Builder(UploadSydeZaWorker::class.java).build())
    }
}
