package offline.location

import android.content.Context
import androidx.work.WorkManager

/**
 * The offline location sending (SendOfflineLocationWorker), which AppStateObserver schedules as unique
 * periodic work under TAG when a driver goes offline: cancel() stops it.
 */
class OfflineLocationCanceller(@JvmField val context: Context) {

    fun cancel() {
        WorkManager.getInstance(context).cancelUniqueWork(TAG)
    }

    companion object {
        const val TAG = "send_offline_location"
    }
}
