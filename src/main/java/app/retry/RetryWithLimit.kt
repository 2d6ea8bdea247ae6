/*
 * Exponential backoff retry whose apply sends every error to retryDelay without checking
 * maxRetries.
 */
package app.retry

import lj.g_2

class RetryWithLimit(maxRetries: Int?) : ExponentialBackoffRetry(maxRetries) {

    override fun apply(errors: g_2<Throwable>): org.reactivestreams.Publisher<*> {
        return errors.g { retryDelay(it) }
    }

}
