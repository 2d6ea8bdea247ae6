/*
 * Passes requests through and rethrows every failure. For connection errors it may also schedule a
 * TaskRunnable on a new thread, carrying a copy of the request and the exception. A per-host map
 * of last report times, locked while it is read and written, allows at most one such report per
 * host within five minutes. Any other exception is rethrown with no further work.
 */
package app.network.interceptors

import android.content.Context
import androidx.lifecycle.u_2
import app.camera2.TaskRunnable
import app.network.errors2.NetworkErrors
import app.network2.PingRunner
import driver.logging.EventLogger
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import schedulers.SchedulerProvider

class ThrottledErrorInterceptor(
    @JvmField val context: Context,
    val schedulerProvider: SchedulerProvider,
    val throttleStore: u_2,
    @JvmField val errorLogger: EventLogger,
) : Interceptor {

    @JvmField val throttleCache = PingRunner()

    public override fun intercept(chain: Interceptor.Chain): Response {
        val unthrottledRequest: Request
        val throttledRequest: Request
        try {
            return chain.proceed(chain.request())
        } catch (exception: Exception) {
            if (NetworkErrors.isConnectionError(exception)) {
                unthrottledRequest = chain.request()
                throttledRequest = unthrottledRequest.newBuilder().build()
                var sendThrottledError: Boolean
                val store = throttleStore.a
                // Report the error at most once per host within ERROR_THROTTLE_MS
                synchronized(store) {
                    sendThrottledError = false
                    throttledRequest.url.host.let { key ->
                        if (!key.isNullOrBlank()) {
                            var lastSent: Long = 0
                            store[key].let {
                                if (it != null) {
                                    lastSent = it
                                }
                            }
                            // A host never seen before counts as last sent at 0, so its first
                            // error always passes. If a report went out at 1,000,000 ms, an error
                            // at 1,200,000 ms comes 200,000 ms later, which is under 300,000, so
                            // it is skipped.
                            sendThrottledError = System.currentTimeMillis() - lastSent > ERROR_THROTTLE_MS
                            if (sendThrottledError) {
                                // The time is recorded inside the lock, so two threads failing at
                                // once for the same host cannot both pass the check.
                                store[key] = System.currentTimeMillis()
                            }
                        }
                    }
                }
                if (sendThrottledError) {
                    schedulerProvider.newThread().scheduleDirect(TaskRunnable(this, throttledRequest, exception))
                }
            }
            throw exception
        }
    }

    companion object {
        val ERROR_THROTTLE_MS: Long = TimeUnit.MINUTES.toMillis(5L)
    }
}
