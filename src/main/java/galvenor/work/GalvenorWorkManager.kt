/*
 * Schedules one background run of GalvenorOneTimeEventWorker through WorkManager, delayed ten
 * seconds and held until a network connection exists. workTag is computed once when the object is
 * first used, and it serves as both the request tag and the unique work name. Because of that,
 * every call competes for the same unique-work slot.
 */
package galvenor.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker
import androidx.work.Constraints
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import app.sdk.ErrorToEmptyString
import app.sdk.getOrRecover
import x5.u_2

internal object GalvenorWorkManager {

    // Suffixed with the stored host app name; an empty suffix is used when it cannot be read
    @JvmField
    val workTag: String = "GalvenorBackgroundWorkManager" +
            try {
                runCatching { u_2.a.getString("key_host_app_name", null) }.getOrRecover { null } ?: ""
            } catch (e: Throwable) {
                Result.failure<String>(e).getOrRecover(ErrorToEmptyString)
            }

    fun enqueueEventWorker(context: Context) {
        // Any exception while building or enqueuing the request is caught here and passed to
        // getOrRecover with an empty handler, so the caller never sees it.
        runCatching {
            val builder = OneTimeWorkRequest.Builder(GalvenorOneTimeEventWorker::class.java)
                .setInitialDelay(10L, TimeUnit.SECONDS)
                .addTag(workTag)
            val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            builder.setConstraints(constraints)
            val request = builder.build()
            // ExistingWorkPolicy.KEEP leaves pending or running work under this name untouched and
            // drops the new request, so repeated calls during the ten-second delay still produce
            // one run.
            WorkManager.getInstance(context)
                .beginUniqueWork(workTag, ExistingWorkPolicy.KEEP, listOf(request))
                .enqueue()
        }.getOrRecover { }
    }

}
