// Stand-in for the Galvenor SDK's one-time event worker (the SDK is not served): there is no
// server to send stored events to, so the work just reports success.
package cloud.galvenor.mobile_sdk.services

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters

class GalvenorOneTimeEventWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result = Result.success()
}
