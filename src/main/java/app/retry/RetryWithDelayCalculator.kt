/*
 * Works like ExponentialBackoffRetry but on o_2 streams, and hands the backoff time to
 * BackoffDelayCalculator. The limit check and retryDelay share attemptCount, which only the
 * backoff branch advances and nothing here resets.
 */
package app.retry

import app.network.errors2.NetworkErrors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import lj.o_2
import oj.i_2
import ru.zennomex.driver.core.network.exceptions.TooManyRequestsException
import xj.u_2

/**
 * Класс для расчета времени задержки для повторов
 */
open class RetryWithDelayCalculator(
    val maxRetries: Int?,
    private val delayCalculator: BackoffDelayCalculator
) :
    i_2<Any, RetrySignal> {

    val attemptCount = AtomicInteger()

    /** The errors come as the library's Observable or Flowable, whichever stream retries. */
    override fun apply(source: Any): RetrySignal {
        val errors = o_2.of(RetrySignal.observable(source))
        return RetrySignal(maxRetries?.let { limit ->
            // Повторы идут, пока число попыток меньше лимита
            errors.F({
                if (attemptCount.get() < limit) retryDelay(it) else u_2<Any>(qj.a_2.l_2(it))
            }, false, Int.MAX_VALUE)
        } ?: errors.F({ retryDelay(it) }, false, Int.MAX_VALUE))
    }


    fun retryDelay(throwable: Throwable): o_2<*> =
        when (throwable) {
            is TooManyRequestsException ->
                throwable.retryAfterSec?.let { o_2.t0(it.toLong(), TimeUnit.SECONDS) }

            else -> null
        } ?: if (NetworkErrors.isGracefulDegradation(throwable)) {
            u_2<Any>(qj.a_2.l_2(throwable))
        } else {
            // getAndIncrement returns the count before adding one, so the first backoff is attempt
            // 0, one second. With maxRetries 3 the waits are 1, 2 and 4 seconds, and the fourth
            // error goes to u_2.
            delayCalculator.delayForAttempt(attemptCount.getAndIncrement())
        }


}
