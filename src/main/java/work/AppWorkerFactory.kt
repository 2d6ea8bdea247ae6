package work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

/**
 * The application's worker factory. Until the worker factories registered in the graph are built
 * (app.work2.AppWorkerFactory creates workers from them), it returns null, so WorkManager creates
 * each worker by its class name.
 */
class AppWorkerFactory : WorkerFactory() {
    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
}
