package app.retry

import lj.g_2
import lj.o_2
import lj.s_2
import oj.i_2

fun defaultRetry(): i_2<g_2<Throwable>, org.reactivestreams.Publisher<*>> {
    return createBackoffRetry()
}

/**
 * Defaults to 3 attempts and null removes the limit. Each call builds a new instance, so attempt
 * counts are never shared.
 */
@JvmOverloads
fun createBackoffRetry(
    maxRetries: Int? = 3
): i_2<g_2<Throwable>, org.reactivestreams.Publisher<*>> {
    return ExponentialBackoffRetry(maxRetries)
}

fun defaultRetryWithCalculator(): i_2<o_2<Throwable>, s_2<*>> {
    return createBackoffRetryWithCalculator()
}

@JvmOverloads
fun createBackoffRetryWithCalculator(
    maxRetries: Int? = 3
): i_2<o_2<Throwable>, s_2<*>> {
    return RetryWithDelayCalculator(maxRetries, BackoffDelayCalculator())
}
