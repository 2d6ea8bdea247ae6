/*
 * Delay chosen for a retry. RetryWithCallback reports AfterDelay for a server Retry-After, NoDelay
 * for a graceful degradation and DefaultDelay for backoff.
 */
package app.retry

import java.util.concurrent.TimeUnit

sealed class RetryDelay {

    object NoDelay : RetryDelay()

    sealed class Delay : RetryDelay() {

        abstract val period: Long

        data class DefaultDelay(
            override val period: Long,
            val timeUnit: TimeUnit
        ) : Delay()

        data class AfterDelay(
            override val period: Long,
            val timeUnit: TimeUnit
        ) : Delay()
    }
}
