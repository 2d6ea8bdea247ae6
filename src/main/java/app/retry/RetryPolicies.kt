/*
 * Factories for the two backoff retry handlers, each allowing 3 retries by default. Passing null
 * removes the limit, and @JvmOverloads lets Java call them with no argument.
 */
package app.retry

import oj.i_2

fun defaultRetry(): i_2<Any, RetrySignal> {
    return createBackoffRetry()
}

@JvmOverloads
fun createBackoffRetry(
    maxRetries: Int? = 3
): i_2<Any, RetrySignal> {
    return ExponentialBackoffRetry(maxRetries)
}

fun defaultRetryWithCalculator(): i_2<Any, RetrySignal> {
    return createBackoffRetryWithCalculator()
}

@JvmOverloads
fun createBackoffRetryWithCalculator(
    maxRetries: Int? = 3
): i_2<Any, RetrySignal> {
    return RetryWithDelayCalculator(maxRetries, BackoffDelayCalculator())
}
