package app.retry

import lj.g_2

/**
 * Built with null maxRetries, so the inherited attempt counter has no limit.
 */
class RetryWithCallback(
    val callback: (RetryDelay) -> Unit
) : ExponentialBackoffRetry(null) {

    override fun apply(errors: g_2<Throwable>): org.reactivestreams.Publisher<*> {
        return errors.g{ throwable ->
            retryDelay(throwable)
        }
    }

}
