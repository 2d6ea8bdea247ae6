package galvenor.work

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import cloud.galvenor.mobile_sdk.services.GalvenorOneTimeEventWorker
import java.util.concurrent.TimeUnit
import app.sdk.c
import x5.t_2
import x5.u_2

internal object GalvenorWorkManager {

    // Suffixed with the stored host app name; an empty suffix is used when it cannot be read
    @JvmField
    val workTag: String = "GalvenorBackgroundWorkManager" +
            try {
                runCatching { u_2.a.getString("key_host_app_name", null) }.c(t_2(null)) ?: ""
            } catch (e: Throwable) {
                Result.failure<String>(e).c(d6.c_2.a)
            }

    fun enqueueEventWorker(context: Context) {
        // Errors while building or enqueueing are captured by runCatching instead of being thrown
        // here.
        runCatching {
            val builder = OneTimeWorkRequest.Builder(GalvenorOneTimeEventWorker::class.java)
                .e(10L, TimeUnit.SECONDS)
                .a(workTag)
            val constraintsBuilder = g5.b_2.a_2()
            // The worker may run only while a network connection is available.
            constraintsBuilder.a = NetworkType.CONNECTED
            builder.c.j = g5.b_2(constraintsBuilder)
            val request = builder.b()
            // With KEEP, unfinished work already named workTag stays, and this request is not
            // added.
            h5.j_2.h(context)
                .d(workTag, ExistingWorkPolicy.KEEP, listOf(request))
                .a()
        }.c { }
    }

}
