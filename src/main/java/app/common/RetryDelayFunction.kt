/*
 * Maps one error and its attempt index to a retry delay in a c_2 zip function. Attempt 0 logs the
 * failure and yields 2^0 = 1, while any later attempt logs a give-up message and rethrows the
 * error.
 */
package app.common

import oj.c_2
import kotlin.math.pow

// Gives up after the first retry; otherwise returns a delay of 2^attempt, capped at 10.
class RetryDelayFunction<T1, T2, R> : c_2<T1, T2, R> {
    override fun a(error: T1, retryCount: T2): R {
        // Both arguments are cast unchecked, so at runtime T2 must be an Int and T1 a Throwable,
        // or a ClassCastException follows.
        val attempt = retryCount as Int
        val throwable = error as Throwable
        if (attempt >= 1) {
            t11.a_2.a.f(
                throwable, " After $attempt times give up attempts to\n                                `AppRequiredDataRepositoryImpl.refresh()`\n                                ".trimIndent()
            )
            throw throwable
        }
        t11.a_2.a.f(throwable, "Required data requests failed $attempt time/times")
        return 2.0.pow(attempt).toLong().coerceAtMost(10L) as R
    }
}
