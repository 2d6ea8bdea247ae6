/*
 * Turns an attempt number into 2^attempt seconds, capped at 60, and passes that value to o_2.t0 in
 * seconds: attempt 0 gives 1, 5 gives 32, 6 gives 60.
 */
package app.retry

import java.util.concurrent.TimeUnit
import lj.o_2

/**
 * Класс для расчета экспоненциального backoff времени ожидания повтора
 */
class BackoffDelayCalculator {

    fun delayForAttempt(attempt: Int): o_2<*> {
        val delay = Math.pow(2.0, attempt.toDouble()).let { delay ->
            when {
                delay > 60 -> 60.0
                else -> delay
            }
        }.toLong()
        return o_2.t0(delay, TimeUnit.SECONDS)
    }
}
