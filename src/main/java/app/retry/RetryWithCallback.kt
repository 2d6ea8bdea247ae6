package app.retry

import app.network.errors2.NetworkErrors
import java.util.concurrent.TimeUnit
import lj.g_2
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException

/**
 * Built with null maxRetries, so the inherited attempt counter has no limit.
 */
class RetryWithCallback(
    val callback: (RetryDelay) -> Unit
) : ExponentialBackoffRetry(null) {

    override fun apply(errors: g_2<Throwable>): org.reactivestreams.Publisher<*> {
        return errors.g{ throwable ->
            // The callback gets the delay that retryDelay picks: the server's Retry-After, none for
            // a graceful degradation (the error is passed on), else the next backoff.
            val retryAfterSec = (throwable as? TooManyRequestsException)?.retryAfterSec
            callback(when {
                retryAfterSec != null -> RetryDelay.Delay.AfterDelay(retryAfterSec.toLong(), TimeUnit.SECONDS)
                NetworkErrors.isGracefulDegradation(throwable) -> RetryDelay.NoDelay
                else -> RetryDelay.Delay.DefaultDelay(
                    minOf(Math.pow(2.0, attemptCount.get().toDouble()), 60.0).toLong(), TimeUnit.SECONDS)
            })
            retryDelay(throwable)
        }
    }

}
